// Stand-in for the 4399 (HYKB) login SDK's HykbV2InitListener (com.m3839.sdk, not served here).
package com.m3839.sdk.login.listener;

public interface HykbV2InitListener {
    void onSucceed();

    void onFailed(int code, String message);
}
