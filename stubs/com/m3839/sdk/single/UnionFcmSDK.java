// Stand-in for the 4399 (HYKB) login SDK's anti-addiction UnionFcmSDK (com.m3839.sdk.single, not served
// here): no real-name service is reached. The check passes for the player signed in through
// HykbLogin on this device and fails with "not logged in" while no one has signed in.
package com.m3839.sdk.single;

import android.app.Activity;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.login.HykbLogin;
import com.m3839.sdk.login.bean.HykbUser;

public final class UnionFcmSDK {
    private UnionFcmSDK() {
    }

    public static void init(Activity activity, UnionFcmParam param, UnionV2FcmListener listener) {
        if (CommonMananger.getInstance().getContext() == null) {
            CommonMananger.getInstance().init(activity, param.gameId, param.orientation);
        }
        UnionFcmUser user = getUser();
        if (user != null) {
            listener.onSucceed(user);
        } else {
            CommonRespCodeBean bean = CommonRespCodeBean.errorNotLogin();
            listener.onFailed(bean.getCode(), bean.getMsg());
        }
    }

    /** The player signed in on this device, or null before the first sign-in. */
    public static UnionFcmUser getUser() {
        if (CommonMananger.getInstance().getContext() == null) return null;
        HykbUser user = HykbLogin.savedUser();
        return user == null ? null : new UnionFcmUser(user.getUserId(), user.getNick());
    }
}
