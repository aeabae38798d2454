package app.startup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.pelsalio.chuanqirensheng.application.GameApp;
import com.pelsalio.job.JobContent;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sound.SoundPlayer;

/**
 * Startup job that loads the sound effects; it completes as soon as loadEffects returns, without
 * suspending.
 */
@StabilityInferred(parameters = 1)
public final class StartupJob implements JobContent<GameApp> {
    public static final int $stable = 0;

    @Override
    @Nullable
    public Object execute(@NotNull GameApp gameApp, @NotNull Continuation<? super Unit> continuation) {
        SoundPlayer.INSTANCE.loadEffects();
        return Unit.INSTANCE;
    }
}
