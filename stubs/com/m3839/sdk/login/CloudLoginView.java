// Stand-in for the 4399 (HYKB) login SDK's CloudLoginView (com.m3839.sdk, not served here): what the cloud
// login presenter reports to its manager.
package com.m3839.sdk.login;

public interface CloudLoginView {
    void onLoginSuccess(LoginBean loginBean);

    void onLoginFailure(int code, String msg);

    void onLoginLimited(String contentText, String cancelText, int cancelClickAction, String confirmText, int confirmClickAction);

    void onLoginBlocked(String content, String cancelText, int cancelClickAction, String confirmText, int confirmClickAction);
}
