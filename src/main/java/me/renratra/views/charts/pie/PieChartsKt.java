/*
 * Turns a slice value into degrees; for example, 25 of 100 at ratio 0.5 gives 45.
 */
package me.renratra.views.charts.pie;

public final class PieChartsKt {
    public static final float calculateAngle(float value, float total, float animationRatio) {
        float angle = value * 360.0F * animationRatio / total;
        return angle;
    }
}
