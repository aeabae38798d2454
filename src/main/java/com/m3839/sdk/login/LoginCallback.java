/*
 * Login result receiver: success gets code and message, failure a bean.
 */
package com.m3839.sdk.login;

import com.m3839.sdk.common.bean.CommonRespCodeBean;

public interface LoginCallback {
    void onSuccess(int code, String msg);
    void onFailure(CommonRespCodeBean bean);
}
