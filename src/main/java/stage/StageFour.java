/*
 * Stage with id 4; all its checks go through StageChecks, so only isFour returns true and neither
 * star-up rule applies.
 */
package stage;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 1)
public final class StageFour implements Stage {
    public static final int stabilityIndex = 0;

    @Override
    public int getStageId() {
        // Changing this number changes which check is true, because none of the methods test the
        // class itself.
        return 4;
    }

    @Override
    public boolean isFour() {
        return Stage.StageChecks.isFour(this);
    }

    @Override
    public boolean isThree() {
        return Stage.StageChecks.isThree(this);
    }

    @Override
    public boolean isOne() {
        return Stage.StageChecks.isOne(this);
    }

    @Override
    public boolean isTwo() {
        return Stage.StageChecks.isTwo(this);
    }
}
