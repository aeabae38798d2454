package app.startup;

import androidx.compose.runtime.internal.StabilityInferred;

import com.pelsalio.chuanqirensheng.application.GameApp;
import com.pelsalio.job.JobContent;
import com.tencent.bugly.crashreport.CrashReport;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.battle.GameUiState;

/**
 * Sets up crash reporting integration with BUGLY.
 */
@StabilityInferred(parameters = 1)
public final class CrashReportJob implements JobContent<GameApp> {
    public static final int $stable = 0;

    @Override
    @Nullable
    public Object execute(@NotNull GameApp gameApp, @NotNull Continuation<? super Unit> continuation) {
        // Crash reporting starts only when neither the hint flag nor the tip flag is set;
        // otherwise this job does nothing.
        if (!GameUiState.INSTANCE.getHintShown().getValue() && !GameUiState.INSTANCE.getTipShown().getValue()) {
            // The last argument false turns off CrashReport's debug mode.
            CrashReport.initCrashReport(gameApp.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        }
        // Unit is returned whether or not reporting was started.
        return Unit.INSTANCE;
    }
}
