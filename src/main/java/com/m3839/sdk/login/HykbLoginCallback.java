/*
 * Adapts LoginCallback results to the init and user listeners, then runs post-login steps. On
 * success both listeners get the user from HykbLogin.getUser. Then, if showSwitchAccountTip showed
 * its tip, anti checks stop; otherwise the anti token is reset and HykbLogin runs its anti and
 * user status checks. On failure the init listener gets false, the code and a null user, and the
 * user listener gets code and message. Either listener may be null.
 */
package com.m3839.sdk.login;

import android.app.Activity;

import com.m3839.sdk.anti.AntiManager;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.login.listener.HykbInitListener;
import com.m3839.sdk.login.listener.HykbUserListener;

public class HykbLoginCallback implements LoginCallback {
    public final CloudLoginManager cloudLoginManager;
    public final HykbInitListener initListener;
    public final HykbUserListener userListener;
    public final Activity activity;

    public HykbLoginCallback(CloudLoginManager cloudLoginManager,
                      HykbInitListener initListener,
                      HykbUserListener userListener,
                      Activity activity) {
        this.cloudLoginManager = cloudLoginManager;
        this.initListener = initListener;
        this.userListener = userListener;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int code, String msg) {
        if (initListener != null) {
            initListener.onSwitchUser(true, code, HykbLogin.getUser());
        }

        if (userListener != null) {
            userListener.onSwitchUser(HykbLogin.getUser());
        }

        if (cloudLoginManager.showSwitchAccountTip()) {
            AntiManager.getInstance().stopAnti();
        } else {
            AntiManager.getInstance().resetAntiToken();
            HykbLogin.checkAnti(activity);
            HykbLogin.userStatusCheck(activity);
        }
    }

    @Override
    public void onFailure(CommonRespCodeBean bean) {
        if (initListener != null) {
            initListener.onSwitchUser(false, bean.getCode(), null);
        }

        if (userListener != null) {
            userListener.onLoginFailed(bean.getCode(), bean.getMsg());
        }
    }
}
