/*
 * Describes a stage by a numeric id, with one yes-or-no check for each id from 1 to 4 and two
 * star-up rules built from those checks. Implementations forward the checks to StageChecks, which
 * compares getStageId with a fixed number.
 */
package stage;

import org.jetbrains.annotations.NotNull;

public interface Stage {
    int getStageId();

    boolean isFour();

    boolean isThree();

    boolean isOne();

    boolean isTwo();

    /** Star-up is shut on stages three and two, as for skills in their detail dialog. */
    default boolean isStarUpLocked() {
        return isThree();
    }

    /**
     * Hiding depends only on isTwo, while locking above depends only on isThree; stages 1 and 4
     * have neither.
     */
    default boolean isStarUpHidden() {
        return isTwo();
    }

    /**
     * An id outside 1 to 4 makes all four checks false.
     */
    final class StageChecks {
        public static boolean isFour(@NotNull Stage stage) {
            return stage.getStageId() == 4;
        }

        public static boolean isThree(@NotNull Stage stage) {
            return stage.getStageId() == 3;
        }

        public static boolean isOne(@NotNull Stage stage) {
            return stage.getStageId() == 1;
        }

        public static boolean isTwo(@NotNull Stage stage) {
            return stage.getStageId() == 2;
        }
    }
}
