// Stand-in for the 4399 (HYKB) login SDK's AbstractWebDialog (com.m3839.sdk, not served here): a dialog that
// shows the page at getUrl() in a WebView; the back key is reported to onKeyCodeBackListener.
package com.m3839.sdk.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;

public abstract class AbstractWebDialog {
    public Activity activity;
    public Dialog dialog;

    public abstract String getUrl();

    public void show(Activity activity) {
        this.activity = activity;
        if (dialog == null) {
            WebView webView = new WebView(activity);
            webView.loadUrl(getUrl());
            dialog = new Dialog(activity);
            dialog.setContentView(webView);
            dialog.setOnCancelListener(d -> onKeyCodeBackListener());
        }
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void onLoginCallback(String param, int requestCode, String cloudCode) {
    }

    public void onKeyCodeBackListener() {
    }

    public void onLoginClose() {
    }
}
