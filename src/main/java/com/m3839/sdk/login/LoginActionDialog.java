/*
 * Dialog for limited or blocked logins. The action codes bound in its click listeners are routed
 * through handleAction, which reads the init and user listeners from HykbLogin when it runs.
 */
package com.m3839.sdk.login;

import android.app.Activity;

import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.ConditionUtils;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.login.listener.HykbInitListener;
import com.m3839.sdk.login.listener.HykbUserListener;

/**
 * 登录受限制提示框
 */
public class LoginActionDialog extends TipDialog {

    public static void handleAction(LoginActionDialog dialog, int action) {
        LogUtils.i(dialog.TAG, "handleAction action:" + action);
        HykbInitListener initListener = HykbLogin.getInitListener();
        // Codes other than 20003, 20004 and 20005 only log.
        switch (action) {
            case 20003: {
                // 20003: after a fast-click guard, dismisses the dialog, reports an exit-game
                // error to the init listener, then kills all processes of the dialog's activity.
                if (ConditionUtils.isFastDoubleClick()) return;
                dialog.dismiss();
                //游戏退出,停止游戏
                if (initListener != null) {
                    CommonRespCodeBean bean = CommonRespCodeBean.errorExitGame();
                    initListener.onInitError(bean.getCode(), bean.getMsg());
                }
                AppUtils.killAllProcess(dialog.activity);
                break;
            }
            case 20004: {
                //切换账号
                CloudLoginManager manager = CloudLoginManager.CloudLoginManagerHolder.INSTANCE;
                Activity activity = dialog.activity;
                HykbUserListener userListener = HykbLogin.getUserListener();
                // 20004 starts a fresh login on the shared manager with a new HykbLoginCallback;
                // the dialog stays open until onLoginSuccess dismisses it.
                if (manager.checkLoginPrecondition(activity,
                        new HykbLoginCallback(manager, initListener, userListener, activity))) {
                    break;
                }
                manager.showLoginDialog(activity);
                break;
            }
            case 20005:
                // 20005 only reports the robbed-login error and leaves the dialog showing.
                if (initListener != null) {
                    CommonRespCodeBean bean = CommonRespCodeBean.errorLoginRobbed();
                    initListener.onInitError(bean.getCode(), bean.getMsg());
                }
                break;
        }
    }
}
