/*
 * Holds one orientation reading as roll and pitch angles, in radians.
 */
package app.sensor

data class SensorData(val roll: Float, val pitch: Float, )
