// Stand-in for the 4399 (HYKB) login SDK's LoginModelContract (com.m3839.sdk, not served here).
package com.m3839.sdk.login;

import com.m3839.sdk.common.interfaces.OnRequestListener;

public interface LoginModelContract {
    void loadInit(OnRequestListener<InitResponse> callback);
}
