// Stand-in for the 4399 (HYKB) login SDK's CloudLoginPresenterImpl (com.m3839.sdk, not served here): no
// login server is reached. Credentials handed in are kept as the signed-in user's state
// ("id|type|token" and nick) and reported as a success; a web login result other than 100 is
// reported as a failure with its code.
package com.m3839.sdk.login;

import com.m3839.sdk.common.util.SharedDataUtil;

public class CloudLoginPresenterImpl implements CloudLoginPresenter {
    public final CloudLoginView view;
    public String accessToken;

    public CloudLoginPresenterImpl(CloudLoginView view) {
        this.view = view;
    }

    public void login(String unionId, String nick, String type, String token) {
        accessToken = token;
        SharedDataUtil.saveUser(unionId + "|" + type + "|" + token, nick);
        view.onLoginSuccess(new LoginBean());
    }

    /** A successful web login (code 100) hands in "id|type|token" as its parameter. */
    public void onWebLoginCallback(String param, int requestCode, String cloudCode) {
        String[] parts = param == null ? new String[0] : param.split("\\|");
        if (requestCode == 100 && parts.length >= 3) {
            login(parts[0], SharedDataUtil.getUserNick(), parts[1], parts[2]);
        } else {
            view.onLoginFailure(requestCode, param);
        }
    }
}
