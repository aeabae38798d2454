package com.m3839.sdk.login;

import com.m3839.sdk.common.interfaces.IBaseView;

/**
 * Implemented by LoginManager to receive init results and the maintenance notice.
 */
public interface LoginView extends IBaseView {

    /**
     * 初始化成功
     *
     * @param initData
     */
    void onInitSuccess(InitData initData);

    /**
     * 初始化失败
     *
     * @param code
     * @param msg
     */
    void onInitFailure(int code, String msg);

    /**
     * 维护中
     * @param data
     */
    void showMaintenance(InitData data);
}
