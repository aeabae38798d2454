// Stand-in for the 4399 (HYKB) login SDK's anti-addiction UnionV2FcmListener (com.m3839.sdk.single, not
// served here).
package com.m3839.sdk.single;

public interface UnionV2FcmListener {
    void onSucceed(UnionFcmUser user);

    void onFailed(int errorCode, String errorMessage);
}
