package app.startup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.pelsalio.chuanqirensheng.application.GameApp;
import com.pelsalio.job.JobContent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.battle.GameUiState;

/**
 * Startup job that only reads UI flags; it changes no state and completes without suspending.
 */
@StabilityInferred(parameters = 1)
public final class FlagCheckJob implements JobContent<GameApp> {
    public static final int $stable = 0;

    @Override
    @Nullable
    public Object execute(@NotNull GameApp gameApp, @NotNull Continuation<? super Unit> continuation) {
        // The tip flag is read only when the hint flag is false.
        if (!GameUiState.INSTANCE.getHintShown().getValue()) {
            // value is read but not used
            ((Boolean) GameUiState.INSTANCE.getTipShown().getValue()).booleanValue();
        }
        return Unit.INSTANCE;
    }
}
