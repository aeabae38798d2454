// Stand-in for the 4399 (HYKB) login SDK's OnRequestListener (com.m3839.sdk, not served here).
package com.m3839.sdk.common.interfaces;

public interface OnRequestListener<T> {
    void loadSuccess(T bean);

    void loadFailure(int code, String msg);
}
