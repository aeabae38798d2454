package com.m3839.sdk.common.base;

import android.app.Activity;
import android.view.View;

import com.m3839.sdk.common.dialog.NetworkBadDialog;
import com.m3839.sdk.common.interfaces.IBaseView;
import com.m3839.sdk.common.util.AppUtils;
import com.m3839.sdk.common.util.LogUtils;

/**
 * Base for managers tied to an Activity. It logs under the subclass's simple name and treats a
 * missing activity as finishing. Its network-failure dialog has a confirm button that reports code
 * 2005 through handleExitGameCallback and then kills the app's processes.
 */
public abstract class AbstractManager implements IBaseView {

    public    String                TAG;
    public    Activity              activity;
    public    NetworkBadDialog      badDialog;

    public AbstractManager(){
        // getClass() is the runtime subclass, so each subclass logs under its own name.
        TAG = getClass().getSimpleName();
    }

    @Override
    public boolean isFinishing() {
        if (this.activity== null) {
            LogUtils.i(TAG, "activity == null");
            return true;
        } else {
            return this.activity.isFinishing();
        }
    }

    @Override
    public void showNetworkBadDialog() {
        if(!isFinishing()) {
            // A new dialog is made only when none exists or the last one is no longer showing; the
            // old hidden one is dismissed first.
            if (badDialog == null || !badDialog.isShowing()) {
                if (badDialog != null) {
                    badDialog.dismiss();
                }
                badDialog = new NetworkBadDialog();
                badDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The callback runs before the processes are killed, so a subclass can
                        // still report the exit.
                        handleExitGameCallback(2005,
                                "退出游戏或者注销账号");
                        AppUtils.killAllProcess(activity);
                    }
                });
                if(!badDialog.isShowing()){
                    badDialog.show(activity);
                }
            }
        }
    }

    /**
     * Empty hook for subclasses that need to learn of the exit.
     */
    public void handleExitGameCallback(int code, String msg) {

    }

}
