// Stand-in for the 4399 (HYKB) login SDK's TipDialog (com.m3839.sdk, not served here): a notice with a
// title, a text and confirm and cancel buttons, shown as a platform AlertDialog.
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class TipDialog {
    public final String TAG = getClass().getSimpleName();
    public Activity activity;
    public AlertDialog dialog;
    public String title;
    public String content;
    public String confirm;
    public String cancel;
    public View.OnClickListener confirmListener;
    public View.OnClickListener cancelListener;

    public TipDialog setTitle(String title) { this.title = title; return this; }
    public TipDialog setContent(String content) { this.content = content; return this; }
    public TipDialog setConfirm(String confirm) { this.confirm = confirm; return this; }
    public TipDialog setCancel(String cancel) { this.cancel = cancel; return this; }

    public TipDialog setOnConfirmClickListener(View.OnClickListener listener) {
        this.confirmListener = listener;
        return this;
    }

    public TipDialog setOnCancelClickListener(View.OnClickListener listener) {
        this.cancelListener = listener;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    /** Called before the dialog is built; subclasses set their texts and listeners here. */
    public void initUI() {
    }

    public void show(Activity activity) {
        this.activity = activity;
        initUI();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setCancelable(false);
        if (title != null) builder.setTitle(title);
        if (content != null) builder.setMessage(content);
        if (confirm != null || confirmListener != null) {
            builder.setPositiveButton(confirm != null ? confirm : "OK", null);
        }
        if (cancel != null || cancelListener != null) {
            builder.setNegativeButton(cancel != null ? cancel : "Cancel", null);
        }
        dialog = builder.create();
        dialog.setOnShowListener(d -> {
            bind(AlertDialog.BUTTON_POSITIVE, confirmListener);
            bind(AlertDialog.BUTTON_NEGATIVE, cancelListener);
        });
        dialog.show();
    }

    private void bind(int which, View.OnClickListener listener) {
        View button = dialog.getButton(which);
        if (button == null) return;
        // Without a listener a button just closes the dialog.
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
