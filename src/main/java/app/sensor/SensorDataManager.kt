/*
 * Turns gravity and magnetic-field sensor events into roll and pitch readings that are queued on a
 * channel. start registers this listener for both sensors at UI rate, and stop unregisters it.
 * Each event stores the latest vector for its sensor type. Once both vectors are known, every
 * later event of either type builds a rotation matrix, derives orientation angles and queues a
 * SensorData.
 */
package app.sensor

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.channels.Channel
import timber.log.Timber

class SensorDataManager(context: Context) : SensorEventListener {

    /**
     * These hold the latest vector for each sensor and stay null until that sensor's first event,
     * so no reading is produced before both have arrived.
     */
    private var gravity: FloatArray? = null
    private var magneticField: FloatArray? = null
    /**
     * With unlimited capacity, trySend neither suspends nor drops while the channel is open, so
     * unread readings pile up until a consumer drains them.
     */
    val orientations = Channel<SensorData>(capacity = Channel.UNLIMITED)

    private val sensorManager by lazy { context.getSystemSensorManager() }

    fun stop() {
        Timber.d("SensorDataManager", "cancel")
        sensorManager.unregisterListener(this)
    }


    fun start() {
        Timber.d("SensorDataManager", "init")
        val gravitySensor = sensorManager.getDefaultSensor(
            Sensor.TYPE_GRAVITY
        )
        val magneticFieldSensor = sensorManager.getDefaultSensor(
            Sensor.TYPE_MAGNETIC_FIELD
        )

        sensorManager.registerListener(
            this,
            gravitySensor,
            SensorManager.SENSOR_DELAY_UI,
        )

        sensorManager.registerListener(
            this,
            magneticFieldSensor,
            SensorManager.SENSOR_DELAY_UI,
        )
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event?.sensor?.type == Sensor.TYPE_GRAVITY) {
            gravity = event.values
        }

        if (event?.sensor?.type == Sensor.TYPE_MAGNETIC_FIELD) {
            magneticField = event.values
        }

        if (gravity != null && magneticField != null) {
            val rotationMatrix = FloatArray(9)
            val inclinationMatrix = FloatArray(9)

            // getRotationMatrix returns false when the two vectors cannot give a rotation, for
            // example in free fall, and that event then produces no reading.
            if (
                SensorManager.getRotationMatrix(
                    rotationMatrix,
                    inclinationMatrix,
                    gravity,
                    magneticField,
                )
            ) {
                // getOrientation fills indices 0, 1 and 2 with azimuth, pitch and roll; azimuth is
                // ignored here.
                val orientation = FloatArray(3)
                SensorManager.getOrientation(rotationMatrix, orientation)

                val roll = orientation[2]
                val pitch = orientation[1]

                orientations.trySend(SensorData(roll, pitch))
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) { }



    private fun Context.getSystemSensorManager() = getSystemService(
        Context.SENSOR_SERVICE
    ) as SensorManager

}
