package app.startup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.pelsalio.chuanqirensheng.application.GameApp;
import com.pelsalio.job.JobContent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Job with no effect, for places that need a JobContent but have nothing to run.
 */
@StabilityInferred(parameters = 1)
public final class EmptyJob implements JobContent<GameApp> {
    public static final int $stable = 0;

    @Override
    @Nullable
    public Object execute(@NotNull GameApp gameApp, @NotNull Continuation<? super Unit> continuation) {
        // Returns Unit directly, so the job never suspends.
        return Unit.INSTANCE;
    }
}
