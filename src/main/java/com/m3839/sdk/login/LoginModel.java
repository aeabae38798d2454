/*
 * Builds and posts the signed init request and turns its JSON reply into an InitResponse for the
 * presenter's listener. The request carries gameId, a millisecond timestamp and a sign that
 * VerifyUtils computes from game id, "0", route, time and key. The reply's code picks the parse:
 * 1000 fills InitData in full, 1102 keeps only the maintenance text, and any other code leaves
 * InitData empty. Transport errors, an empty body and exceptions all reach loadFailure; every
 * parsed reply reaches loadSuccess, whatever its code.
 */
package com.m3839.sdk.login;

import android.text.TextUtils;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.GlobalManager;
import com.m3839.sdk.common.R;
import com.m3839.sdk.common.http.listener.OnHttpRequestListener;
import com.m3839.sdk.common.interfaces.OnRequestListener;
import com.m3839.sdk.common.model.AbstractModel;
import com.m3839.sdk.common.util.LogUtils;
import com.m3839.sdk.common.util.VerifyUtils;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * 登录模型
 */
public class LoginModel extends AbstractModel<LoginPresenter> implements LoginModelContract {

    public LoginModel(LoginPresenter presenter) {
        super(presenter);
    }

    /**
     * 发起init请求
     *
     * @param callback 监听
     */
    @Override
    public void loadInit(OnRequestListener<InitResponse> callback) {
        OnHttpRequestListener listener = new OnHttpRequestListener() {

            @Override
            public void onResponseError(int code, String msg) {
                LogUtils.i(TAG, "init onResponseError code:" + code + ",msg:" + msg);
                if (callback != null) {
                    callback.loadFailure(code, msg);
                }
            }

            @Override
            public void onResponseSuccess(String response) {
                LogUtils.i(TAG, "init onResponseSuccess response:" + response);
                // A null or empty body is reported as -1 with the common server-exception string.
                if (TextUtils.isEmpty(response)) {
                    if (callback != null) {
                        callback.loadFailure(-1, CommonMananger.getInstance().getContext().getString(R.string.hykb_common_server_exception));
                    }
                    return;
                }

                try {
                    JSONObject dataObject = new JSONObject(response);
                    InitResponse baseBean = new InitResponse();
                    // Missing keys give 0 and an empty string, so a reply without code matches no
                    // case and arrives with an empty InitData.
                    baseBean.setCode(dataObject.optInt("code"));
                    baseBean.setMsg(dataObject.optString("msg"));
                    InitData data = new InitData();
                    baseBean.setData(data);
                    // Null when data is absent or not an object; case 1102 then throws, and the
                    // catch reports -1.
                    JSONObject childObject = dataObject.optJSONObject("data");

                    int responseCode = baseBean.getCode();
                    switch (responseCode) {
                        case 1000:
                            data.parse(childObject);
                            break;
                        case 1102:
                            childObject.optString("maintenanceStartTime");
                            childObject.optString("maintenanceEndTime");
                            data.maintenanceContent = childObject.optString("maintenanceContent");
                            break;
                    }

                    if (callback != null) {
                        callback.loadSuccess(baseBean);
                    }
                } catch (Exception e) {
                    // Any exception thrown inside the try, including one from loadSuccess itself,
                    // becomes -1 with its message.
                    if (callback != null) {
                        callback.loadFailure(-1, e.getMessage());
                    }
                }
            }
        };

        String gameId = CommonMananger.getInstance().getGameId();
        String key = "YOUR_APP_KEY";
        String route = "game/init";
        // Time is read once so the signed value and the sent value match.
        long time = System.currentTimeMillis();
        String sign = VerifyUtils.getVerifySign(gameId, "0", route, String.valueOf(time), key);
        HashMap<String, Object> params = new HashMap<>();
        params.put("gameId", gameId);
        params.put("time", time);
        params.put("sign", sign);

        // Posts to the current SDK host plus the route, for example host + "game/init", with
        // LoginHttpHelper's request options.
        GlobalManager.getInstance().getHttpManager().requestPost(GlobalManager.getInstance().getApiConfig().apiSDK3839Host().currentHost
                + route, params, LoginHttpHelper.requestOptions(), listener);
    }
}
