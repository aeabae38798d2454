/*
 * Web login dialog that builds its page URL from orientation, game id, a key and a version, and
 * passes page events to one listener. Result code 100 dismisses it before the result goes out.
 * Back key and close both dismiss it and report a cancel.
 */
package com.m3839.sdk.login;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.dialog.AbstractWebDialog;
import com.m3839.sdk.common.helper.URLHelper;

/**
 * 登录弹窗
 */
public class LoginWebDialog extends AbstractWebDialog {

    @Override
    public String getUrl() {
        // Parameter names are fixed strings, orientaion included; renaming any of them changes
        // what the page receives.
        return URLHelper.getHelper().loginH5() + "?orientaion="
                + CommonMananger.getInstance().getOrientation()
                + "&gid="
                + CommonMananger.getInstance().getGameId()
                + "&key=YOUR_APP_KEY"
                + "&version=1.2.2.0";
    }

    @Override
    public void onLoginCallback(String param, int requestCode, String cloudCode) {
        super.onLoginCallback(param, requestCode, cloudCode);
        // Other codes leave the dialog open but still pass the result to the listener.
        if (requestCode == 100) {
            dismiss();
        }

        if (listener != null) {
            listener.onLoginResult(param, requestCode, cloudCode);
        }
    }

    @Override
    public void onKeyCodeBackListener() {
        super.onKeyCodeBackListener();
        dismiss();

        if (listener != null) {
            listener.onLoginCancel();
        }
    }

    @Override
    public void onLoginClose() {
        super.onLoginClose();
        dismiss();

        if (listener != null) {
            listener.onLoginCancel();
        }
    }

    public WebDialogListener listener;

    public interface WebDialogListener {

        void onLoginResult(String param, int requestCode, String cloudCode);

        void onLoginCancel();
    }
}
