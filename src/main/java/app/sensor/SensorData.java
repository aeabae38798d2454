/*
 * An immutable pair of roll and pitch floats with Kotlin data-class members: component1 and
 * component2 for destructuring, copy plus a masked copy helper, and equals and hashCode. Those two
 * agree because both follow the Float bit rules rather than the == operator.
 */
package app.sensor;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class SensorData {
    public static final int $stable = 0;
    public final float roll;
    public final float pitch;

    public final float getRoll() {
        return roll;
    }

    public final float getPitch() {
        return pitch;
    }

    public SensorData(float roll, float pitch) {
        this.roll = roll;
        this.pitch = pitch;
    }

    public final float component1() {
        return this.roll;
    }

    public final float component2() {
        return this.pitch;
    }

    @NotNull
    public final SensorData copy(float roll, float pitch) {
        return new SensorData(roll, pitch);
    }

    /**
     * Each set bit in i keeps a field from sensorData in place of the given value: bit 0x1 keeps
     * roll and bit 0x2 keeps pitch. For example, i = 1 with pitch 5f yields (sensorData.roll, 5f).
     */
    public static SensorData copyWithDefaults(SensorData sensorData, float roll, float pitch, int i, Object obj) {
        float roll2;
        float pitch2;
        if ((i & 0x1) != 0) {
            roll2 = sensorData.roll;
        } else {
            roll2 = roll;
        }
        if ((i & 0x2) != 0) {
            pitch2 = sensorData.pitch;
        } else {
            pitch2 = pitch;
        }
        return sensorData.copy(roll2, pitch2);
    }

    @Override
    @NotNull
    public String toString() {
        return "SensorData(roll=" + roll + ", pitch=" + pitch + ")";
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.roll) * 31 + Float.hashCode(this.pitch);
    }
    @Override
    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof SensorData)) {
                return false;
            } else {
                SensorData data = (SensorData)other;
                // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f,
                // unlike the == operator.
                if (Float.compare(this.roll, data.roll) != 0) {
                    return false;
                } else {
                    return Float.compare(this.pitch, data.pitch) == 0;
                }
            }
        }
    }
}
