/*
 * Maintenance notice whose confirm button, set up in initUI, dismisses the dialog, calls the
 * optional listener and then kills all processes of its activity.
 */
package com.m3839.sdk.login;

import android.view.View;

import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.AppUtils;

/**
 * 维护公告
 */
public class MaintenanceDialog extends TipDialog {

    /**
     * Read at click time, so it may be assigned after show.
     */
    public MaintenanceListener listener;

    @Override
    public void initUI() {
        super.initUI();
        setOnConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (listener != null) {
                    listener.onConfirm();
                }

                AppUtils.killAllProcess(getActivity());
            }
        });
    }

    public interface MaintenanceListener {
        void onConfirm();
    }
}
