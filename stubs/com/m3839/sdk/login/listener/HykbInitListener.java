// Stand-in for the 4399 (HYKB) login SDK's HykbInitListener (com.m3839.sdk, not served here).
package com.m3839.sdk.login.listener;

import com.m3839.sdk.login.bean.HykbUser;

public interface HykbInitListener {
    void onSwitchUser(boolean succeed, int code, HykbUser user);

    void onInitError(int code, String msg);
}
