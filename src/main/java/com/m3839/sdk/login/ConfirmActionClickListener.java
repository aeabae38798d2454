/*
 * Forwards a click on the action dialog's confirm button to LoginActionDialog.handleAction, using
 * the dialog and action code fixed at construction.
 */
package com.m3839.sdk.login;

import android.view.View;

public class ConfirmActionClickListener implements View.OnClickListener {

    public final LoginActionDialog dialog;
    public final int action;
    
    public ConfirmActionClickListener(LoginActionDialog dialog, int action) {
        this.dialog = dialog;
        this.action = action;
    }

    @Override
    public void onClick(View v) {
        LoginActionDialog.handleAction(dialog, action);
    }
}
