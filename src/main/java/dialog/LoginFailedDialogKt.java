/*
 * Shows a common dialog with the login result message when login has failed, or when a newer
 * dialog version is flagged for display while the app is not paused. The last confirmed dialog
 * version is kept in KeyValueStore under the key "ua". Confirming after a successful login saves
 * the current version, which keeps the dialog hidden until a higher version arrives. Confirming
 * after a failed login only shows a snack message.
 */
package dialog;

import app.battle.SnackMessages;
import app.datastore.KeyValueStore;
import app.model.LoginData;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.res.StringResources_androidKt;

import com.pelsalio.chuanqirensheng.AppResources;
import com.pelsalio.chuanqirensheng.application.GameApp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.Nullable;

public final class LoginFailedDialogKt {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static void LoginFailedGameDialog(@Nullable Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-757473293);
        if (!((i == 0) && startRestartGroup.getSkipping())) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-757473293, i, -1, "com.pelsalio.chuanqirensheng.screen.dialog.LoginFailedGameDialog (LoginDataDialog.kt:31)");
            }
            // This defaults to 0 when nothing was stored, so any dialog version above 0 counts as
            // unseen.
            int savedVersion = KeyValueStore.getInt("ua", 0);
            // && binds tighter than ||, so this reads: not logged in, or (not paused and
            // showDialog set and saved version below dialog version). Example: logged in, not
            // paused, showDialog true, saved 2 and dialogVersion 3 shows the dialog. After
            // confirming, the saved value becomes 3 and the second branch fails.
            if (!((LoginData) GameApp.Companion.getInstance().getLoginData().getValue()).isLoginSuccess()
                    || !GameApp.Companion.isOnPause() && ((LoginData) GameApp.Companion.getInstance().getLoginData().getValue()).getShowDialog()
                    && savedVersion < ((LoginData) GameApp.Companion.getInstance().getLoginData().getValue()).getDialogVersion()) {
                String message = StringResources_androidKt.stringResource(AppResources.string.login_result, startRestartGroup, 0);
                startRestartGroup.startReplaceGroup(1849434622);
                // The confirm lambda is created once and cached in the composition, so later
                // recompositions pass the same object to CommonDialog.
                Object rememberedValue = startRestartGroup.rememberedValue();
                if (rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = (Function0<Unit>) () -> onLoginFailedConfirm();
                    startRestartGroup.updateRememberedValue(rememberedValue);
                }
                Function0 onConfirm = (Function0) rememberedValue;
                startRestartGroup.endReplaceGroup();
                CommonDialogKt.CommonDialog(message, 0L, 0.0F, null, null, null, null, null, false, onConfirm, false, null, LoginDataDialogSingletons.INSTANCE.getLoginDataDialogContent(), startRestartGroup, 805306368, 384, 3582);
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer2, flags) -> LoginFailedGameDialogRestart(i, composer2, (int) flags));
        }
    }

    public static final Unit onLoginFailedConfirm() {
        if (((LoginData) GameApp.Companion.getInstance().getLoginData().getValue()).isLoginSuccess()) {
            // copy that keeps every field except the third, which becomes false
            GameApp.Companion.getInstance().getLoginData().setValue(LoginData.copy$default((LoginData) GameApp.Companion.getInstance().getLoginData().getValue(), 0L, false, false, null, null, null, 0, 0, false, null, 0, null, false, null, null, 32763, null));
            // Saving the dialog version makes the stored value equal to it, so the
            // saved-below-version test fails for this version from now on.
            KeyValueStore.setInt("ua", ((LoginData) GameApp.Companion.getInstance().getLoginData().getValue()).getDialogVersion());
        } else {
            // Login data is left unchanged here, so the not-logged-in test in the show condition
            // stays true.
            SnackMessages.showSnackMessage(GameApp.Companion.getInstance().getWrapString(AppResources.string.please_shut_down));
        }
        return Unit.INSTANCE;
    }

    public static final Unit LoginFailedGameDialogRestart(int i, Composer composer, int i2) {
        LoginFailedGameDialog(composer, RecomposeScopeImplKt.updateChangedFlags(i | 1));
        return Unit.INSTANCE;
    }
}
