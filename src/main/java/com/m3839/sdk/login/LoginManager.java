/*
 * Runs SDK initialization. init stores activity and callback, checks for a config asset, the
 * network and earlier success, then asks the presenter to send the init request. The presenter
 * answers through the LoginView methods. These either save InitData and notify the stored
 * InitCallback, or show maintenance and network dialogs whose confirm buttons report failure and
 * kill all processes. A second init before the first answers replaces the stored callback and
 * takes its result.
 */
package com.m3839.sdk.login;

import android.app.Activity;
import android.view.View;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.base.AbstractManager;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.AssetsUtils;
import com.m3839.sdk.common.util.ConditionUtils;
import com.m3839.sdk.common.util.NetworkUtils;
import com.m3839.sdk.common.util.ToastUtil;

/**
 * SDK登录管理类
 */
public class LoginManager extends AbstractManager implements LoginView {

    /**
     * Cast to LoginPresenterImpl for requestInit, so another implementation would break init.
     */
    public LoginPresenter presenter;
    /**
     * Set only by onInitSuccess and null until then; this is the value onAlreadyInitialized
     * receives.
     */
    public InitData initData;
    public InitCallback initCallback;

    public static class LoginManagerHolder {
        public final static LoginManager INSTANCE = new LoginManager();
    }

    public LoginManager() {
        presenter = new LoginPresenterImpl(this);
    }

    /**
     * 初始化sdk
     *
     * @param initCallback 初始化回调
     */
    public void init(Activity activity, InitCallback initCallback) {
        this.activity = activity;
        this.initCallback = initCallback;

        //Does it contain the configuration for this feature
        if (!AssetsUtils.hasConfig(activity, "hykb_login.ini")
                && !AssetsUtils.hasConfig(activity, "hykb_pay.ini")
                && !AssetsUtils.hasConfig(activity, "hykb_anti.ini")) {
            // Stops with a toast and no callback when none of the three config files exists; any
            // one of them is enough to go on.
            ToastUtil.showToast("\u627e\u4e0d\u5230\u8be5\u529f\u80fd\u7684\u914d\u7f6e\u6587\u4ef6\uff0c\u8bf7\u67e5\u770bSDK\u7684\u63a5\u5165\u6587\u6863");
            return;
        }

        //Is there network?
        if (!NetworkUtils.isConnected(activity)) {
            showNetworkBadDialog();
            // This path and the next call initCallback with no null check, so init needs a
            // non-null callback.
            initCallback.onFailure(CommonRespCodeBean.errorNetwork());
            return;
        }

        //Has it already been initialized?
        if (CommonMananger.getInstance().isInitOk()) {
            // Success is read from CommonMananger, so init completed elsewhere also counts, and
            // the stored initData is passed as it is.
            initCallback.onAlreadyInitialized(initData);
            return;
        }

        //To initialize请求
        ((LoginPresenterImpl) presenter).requestInit();
    }

    /**
     * 初始化成功
     *
     * @param initData 初始化数据
     */
    @Override
    public void onInitSuccess(InitData initData) {
        this.initData = initData;
        if (initCallback != null) {
            initCallback.onSuccess(initData);
        }
    }

    /**
     * 初始化失败
     *
     * @param code 错误码
     * @param msg  错误消息
     */
    @Override
    public void onInitFailure(int code, String msg) {
        if (initCallback != null) {
            initCallback.onFailure(new CommonRespCodeBean(code, msg));
        }

        // Code 1007 never shows the network dialog; any other code shows it unless the call comes
        // as a fast repeat.
        if (code != 1007 && !ConditionUtils.isFastDoubleClick()) {
            showNetworkBadDialog();
        }
    }

    /**
     * 维护公告
     *
     * @param data 公告内容
     */
    @Override
    public void showMaintenance(InitData data) {
        MaintenanceDialog dialog = new MaintenanceDialog();
        dialog.setTitle("\u7ef4\u62a4\u516c\u544a")
                .setContent(data.maintenanceContent)
                .setConfirm("\u9000\u51fa\u6e38\u620f")
                .show(activity);
        // Set after show, which still works because MaintenanceDialog reads the listener only when
        // confirm is tapped.
        dialog.listener = new MaintenanceDialog.MaintenanceListener() {

            @Override
            public void onConfirm() {
                if (initCallback != null) {
                    initCallback.onFailure(CommonRespCodeBean.errorInitMaintenance());
                }
            }
        };
    }

    /**
     * 网络较差
     */
    @Override
    public void showNetworkBadDialog() {
        NetworkBadDialog2 dialog = new NetworkBadDialog2();
        dialog.setOnConfirmClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (LoginManager.this.initCallback != null) {
                    initCallback.onFailure(CommonRespCodeBean.errorExitGame());
                }
                AppUtils.killAllProcess(activity);
            }
        });
        dialog.show(activity);
    }

    /**
     * 释放资源
     */
    public void release() {
        // initData and presenter are kept, so a later already-initialized init still passes
        // initData.
        activity = null;
        initCallback = null;
    }

}
