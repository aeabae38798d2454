/*
 * Runs the login flow and reacts to its results. login first runs the precondition checks. When
 * the version check and isQuickPlayRuntime both pass, it reads credentials from a content provider
 * cursor's extras and hands them to the presenter; otherwise it shows a Fragment or web login. The
 * presenter answers through the CloudLoginView methods, which dismiss dialogs, rebuild the user
 * from cached state and notify the stored LoginCallback. Each entry point overwrites the activity
 * and loginCallback fields, so results still pending go to the latest caller. Limited and blocked
 * results clear the cache and show an action dialog whose buttons are routed by action code.
 */
package com.m3839.sdk.login;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.base.AbstractManager;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.ConditionUtils;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.NetworkUtils;
import com.m3839.sdk.common.util.SharedDataUtil;
import com.m3839.sdk.login.bean.HykbUser;

/**
 * SDK登录管理类
 */
public  class CloudLoginManager extends AbstractManager implements CloudLoginView {

    /**
     * Holder-class idiom: INSTANCE is created when the holder class is first used, and other
     * classes reach the shared manager through it.
     */
    public static class CloudLoginManagerHolder {
        public final static CloudLoginManager INSTANCE = new CloudLoginManager();
    }

    /**
     * Cast to CloudLoginPresenterImpl wherever login or onWebLoginCallback is called, so another
     * implementation would break those casts.
     */
    public CloudLoginPresenter presenter;
    /**
     * Built in onLoginSuccess from cached state; set to null by clearCache and release.
     */
    public HykbUser user;
    public LoginCallback loginCallback;
    /**
     * Created on first web login and reused afterwards, together with its listener.
     */
    public LoginWebDialog webDialog;
    /**
     * Created on first limit dialog and reused; showLoginLimitDialog rebinds its listeners on each
     * call.
     */
    public LoginActionDialog actionDialog;

    public CloudLoginManager() {
        presenter = new CloudLoginPresenterImpl(this);
    }

    /**
     * 登录
     *
     * @param activity 活动
     */
    public void login(Activity activity, LoginCallback loginCallback) {
        // A true result ends the call, whether a failure was reported or a double click was
        // ignored; the check also stores activity and callback.
        if (checkLoginPrecondition(activity, loginCallback)) return;

        if (AppUtils.checkHykbTollVersionCode(activity)
                && AppUtils.isQuickPlayRuntime(activity)) {
            String pathStr = "content://com.hykb.cloudgame/getAuth";

            Uri uri = Uri.parse(pathStr);
            ContentResolver contentResolver = activity.getContentResolver();
            // A null cursor skips the provider path and falls through to the login dialog.
            Cursor cursor = contentResolver.query(uri, null, null, null, null);
            if (cursor != null) {
                Bundle bundle = cursor.getExtras();
                // Any bundle with no entries counts as empty. Any other bundle goes on, and
                // missing keys read as null.
                if (!bundle.isEmpty()) {
                    // Missing keys read as null and are passed to the presenter unchanged; only
                    // the extras bundle is read, never the rows.
                    String user_info_sdk_id = bundle.getString("user_info_sdk_id");
                    String user_info_sdk_token = bundle.getString("user_info_sdk_token");
                    String user_info_sdk_type = bundle.getString("user_info_sdk_type");
                    String user_info_sdk_nick = bundle.getString("user_info_sdk_nick");

                    ((CloudLoginPresenterImpl) presenter).login(user_info_sdk_id, user_info_sdk_nick,
                            user_info_sdk_type, user_info_sdk_token);
                    cursor.close();
                    return;
                }
                cursor.close();
            }
        }

        // Reached when the provider path was not taken or its extras were empty.
        showLoginDialog(activity);
    }

    /**
     * 登录前置条件检查
     */
    public final boolean checkLoginPrecondition(Activity activity, LoginCallback loginCallback) {
        // Stored before any check, so failure dialogs and later presenter results use this
        // activity and callback even when the method returns true.
        this.activity = activity;
        this.loginCallback = loginCallback;

        // The parameter error is reported only when there is a callback to receive it.
        if (activity == null && loginCallback != null) {
            loginCallback.onFailure(CommonRespCodeBean.errorParam());
            return true;
        }

        // With no network the dialog is shown first, then the network error goes to the callback.
        if (!NetworkUtils.isConnected(activity)) {
            showNetworkBadDialog();
            if (loginCallback != null) {
                loginCallback.onFailure(CommonRespCodeBean.errorNetwork());
            }
            return true;
        }

        // A fast repeat call stops the login without any callback.
        if (ConditionUtils.isFastDoubleClick()) {
            LogUtils.i(TAG, "isFastDoubleClick == true");
            return true;
        }

        // Login needs common init to have succeeded first, as LoginManager.init arranges.
        if (!CommonMananger.getInstance().isInitOk()) {
            if (loginCallback != null) {
                loginCallback.onFailure(CommonRespCodeBean.errorInitNot());
            }
            return true;
        }
        // false means every check passed and the caller may go on.
        return false;
    }

    /**
     * 登录
     *
     * @param activity 活动
     * @param token    token
     */
    public void loginWithToken(Activity activity, String union_id, String nick, String strType,
                               String token, LoginCallback callback) {
        // Skips the precondition checks; storing activity and callback lets presenter results
        // reach this caller.
        this.activity = activity;
        this.loginCallback = callback;

        ((CloudLoginPresenterImpl) presenter).login(union_id, nick, strType, token);
    }

    /**
     * 显示登录弹窗
     *
     * @param activity 活动
     */
    public final void showLoginDialog(Activity activity) {
        // 好游快爆版本满足时通过Fragment登录，否则使用网页登录
        if (AppUtils.checkHykbVersionCode(activity)) {
            // The fixed tag makes repeated calls reuse one fragment: the first call adds it, and
            // later calls ask the existing one to log in again.
            CloudLoginFragment fragment = (CloudLoginFragment) activity.getFragmentManager().findFragmentByTag("com.hykb.sdk:login");
            if (fragment == null) {
                fragment = new CloudLoginFragment();
                activity.getFragmentManager().beginTransaction().
                        add(fragment, "com.hykb.sdk:login")
                        .commitAllowingStateLoss();
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state.
                fragment.listener = new CloudLoginFragment.FragmentListener() {

                };
            } else {
                fragment.requestLogin();
            }
        } else {
            // The listener reads the loginCallback field when it fires, so it reports to whichever
            // callback the latest login stored.
            if (webDialog == null) {
                webDialog = new LoginWebDialog();
                webDialog.listener = new LoginWebDialog.WebDialogListener() {

                    @Override
                    public void onLoginResult(String param, int requestCode, String cloudCode) {
                        ((CloudLoginPresenterImpl) presenter).onWebLoginCallback(param, requestCode, cloudCode);
                    }

                    @Override
                    public void onLoginCancel() {
                        // Back key or close on the web page ends here as a login-cancel failure.
                        if (loginCallback != null) {
                            loginCallback.onFailure(CommonRespCodeBean.errorLoginCancel());
                        }
                    }
                };
            }

            webDialog.show(activity);
        }
    }

    /**
     * 登录成功
     *
     * @param loginBean LoginBean
     */
    @Override
    public void onLoginSuccess(LoginBean loginBean) {
        // Both dialogs are dismissed on success, whichever one led here.
        if (webDialog != null) {
            webDialog.dismiss();
        }

        if (actionDialog != null) {
            actionDialog.dismiss();
        }

        // The cached state is pipe-separated, for example "a|b|c" gives authInfo {"a","b","c"},
        // feeding HykbUser with the cached nick; fewer than three parts leave user unchanged.
        String authInfoStr = SharedDataUtil.getUserState();
        if (!TextUtils.isEmpty(authInfoStr)) {
            // The pipe is escaped because split takes a regex, in which a bare | would match the
            // empty string between characters.
            String[] authInfo = authInfoStr.split("\\|");
            if (authInfo != null && authInfo.length >= 3) {
                user = new HykbUser(authInfo[0], SharedDataUtil.getUserNick(), authInfo[1], authInfo[2]);
                // The access token comes from the holder instance's presenter, or is null when
                // that presenter is null.
                CloudLoginPresenter holderPresenter = CloudLoginManagerHolder.INSTANCE.presenter;
                user.setAccessToken(holderPresenter == null ? null
                        : ((CloudLoginPresenterImpl) holderPresenter).accessToken);
            }
        }

        // The callback gets the code and message of the success bean, not data from the LoginBean.
        if (loginCallback != null) {
            CommonRespCodeBean bean = CommonRespCodeBean.errorLoginSuccess();
            loginCallback.onSuccess(bean.getCode(), bean.getMsg());
        }
    }

    @Override
    public void onLoginFailure(int code, String msg) {
        LogUtils.i(TAG, "onLoginFailure code:" + code + ",msg:" + msg);
        // Wraps the presenter's code and message into a bean so the callback receives the same
        // type as on other failures.
        CommonRespCodeBean bean = new CommonRespCodeBean(code, msg);
        if (loginCallback != null) {
            loginCallback.onFailure(bean);
        }
    }

    @Override
    public void onLoginLimited(String contentText, String cancelText,
                  int cancelClickAction, String confirmText, int confirmClickAction) {
        // Cached state and user are cleared before the dialog appears, so onLoginSuccess cannot
        // later rebuild this account from cache.
        clearCache(activity);
        showLoginLimitDialog(contentText, cancelText, cancelClickAction, confirmText, confirmClickAction);
    }

    @Override
    public void onLoginBlocked(String content, String cancelText,
                  int cancelClickAction, String confirmText, int confirmClickAction) {
        clearCache(activity);
        showLoginLimitDialog(content, cancelText, cancelClickAction, confirmText, confirmClickAction);
    }

    /**
     * 清除缓存
     *
     * @param activity 活动
     */
    public void clearCache(Activity activity) {
        SharedDataUtil.clearCache(activity);
        user = null;
    }

    /**
     * 关闭本地游戏
     */
    public static void killGame(CloudLoginManager manager) {
        // The URI ends in kill_ plus this app's package name; manager.activity must be non-null,
        // and the returned cursor is ignored.
        String pathStr = "content://com.hykb.cloudgame/kill_" + manager.activity.getPackageName();

        LogUtils.i(manager.TAG, "path = " + pathStr);
        Uri uri = Uri.parse(pathStr);
        ContentResolver contentResolver = manager.activity.getContentResolver();
        contentResolver.query(uri, null, null, null, null);
    }

    /**
     * 提示快玩账户切换
     *
     * @return boolean
     */
    public boolean showSwitchAccountTip() {
        // Returns true only after showing the tip; HykbLoginCallback uses the result to choose
        // between stopAnti and resetAntiToken.
        if (AppUtils.checkHykbToolSwitchAccountVersionCode(activity)
                && AppUtils.isQuickPlayRuntime(activity)) {

            LogUtils.i(TAG, "游戏环境 = 快玩");
            TipDialog dialog = new TipDialog();
            dialog.setTitle("\u6e29\u99a8\u63d0\u793a")
                    .setContent("\u767b\u5f55\u72b6\u6001\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u542f\u52a8\u4ee5\u7ee7\u7eed\u6e38\u620f")
                    .setConfirm("\u6211\u77e5\u9053\u4e86")
                    .setOnConfirmClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A fast repeat tap is ignored, so one tap burst reports once and
                            // sends one kill query.
                            if (ConditionUtils.isFastDoubleClick()) {
                                return;
                            }
                            if (loginCallback != null) {
                                loginCallback.onFailure(CommonRespCodeBean.errorExitGame());
                            }
                            // The callback is notified before the kill query is sent.
                            killGame(CloudLoginManager.this);
                        }
                    })
                    .show(activity);
            return true;
        } else {

            LogUtils.i(TAG, "游戏环境 = 不是快玩");
            return false;
        }
    }

    /**
     * 显示登录受限对话框
     */
    public void showLoginLimitDialog(String content, String cancelText,
                                     int cancelClickAction, String confirmText, int confirmClickAction) {
        LogUtils.i(TAG, "showLoginLimitDialog");
        // One dialog is reused, and each call replaces both listeners with new ones bound to this
        // call's action codes.
        if (actionDialog == null) {
            actionDialog = new LoginActionDialog();
        }
        LoginActionDialog dialog = actionDialog;

        dialog.setOnCancelClickListener(new CancelActionClickListener(dialog, cancelClickAction));
        dialog.setOnConfirmClickListener(new ConfirmActionClickListener(dialog, confirmClickAction));
        dialog.setContent(content)
                .setCancel(cancelText)
                .setConfirm(confirmText)
                .show(activity);
    }

    /**
     * 网络较差
     */
    @Override
    public void showNetworkBadDialog() {
        // A new dialog on each call; its confirm reports exit to the current callback, then kills
        // all processes.
        NetworkBadDialog2 dialog = new NetworkBadDialog2();
        dialog.setOnConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (CloudLoginManager.this.loginCallback != null) {
                    loginCallback.onFailure(CommonRespCodeBean.errorExitGame());
                }
                AppUtils.killAllProcess(activity);
            }
        });
        dialog.show(activity);
    }

    /**
     * 释放资源
     */
    public void release() {
        // Only these references are dropped; webDialog, actionDialog and presenter stay for the
        // next login.
        activity = null;
        loginCallback = null;
        user = null;
    }
}
