/*
 * Receives init outcomes: an already-initialized call, a fresh success, or a failure bean.
 */
package com.m3839.sdk.login;

import com.m3839.sdk.common.bean.CommonRespCodeBean;

public interface InitCallback {
    void onAlreadyInitialized(InitData initData);
    void onSuccess(InitData initData);
    void onFailure(CommonRespCodeBean bean);
}
