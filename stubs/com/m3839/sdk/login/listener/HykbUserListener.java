// Stand-in for the 4399 (HYKB) login SDK's HykbUserListener (com.m3839.sdk, not served here).
package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

public interface HykbUserListener {
    void onSwitchUser(HykbUser user);

    void onLoginSucceed(HykbUser user);

    void onLoginFailed(int errorCode, String errorMessage);
}
