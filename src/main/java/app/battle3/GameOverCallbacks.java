/*
 * Declares the callbacks that run when a game ends, is reset, or has its player and enemy role
 * lists chosen or changed. It also exposes two Compose state holders whose Boolean values hold
 * game-over and pause visibility; writing either value makes the Compose readers of that value
 * recompose.
 */
package app.battle3;

import androidx.compose.runtime.MutableState;

import app.story.Ending;

import com.pelsalio.core.model.role.Role;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface GameOverCallbacks {

    /* Bridge for calling onGameOver with its default argument. */
    public final class DefaultImpls {
        public static void onGameOver$default(GameOverCallbacks gameOverCallbacks, Ending ending, int defaultMask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: onGameOver");
            }
            // Bit 0 set means the caller left out ending, so null is passed on; a non-null marker
            // means a super call, which throws instead.
            if ((defaultMask & 1) != 0) {
                ending = null;
            }
            gameOverCallbacks.onGameOver(ending);
        }
    }

    void onGameOver(@Nullable Ending ending);

    void onReset();

    void onRolesSelected(@NotNull List<Role> playerRoles, @NotNull List<Role> enemyRoles);

    void onRolesUpdated(@NotNull List<Role> playerRoles, @NotNull List<Role> enemyRoles);

    @NotNull
    MutableState<Boolean> getGameOverVisible();

    @NotNull
    MutableState<Boolean> getPauseVisible();
}
