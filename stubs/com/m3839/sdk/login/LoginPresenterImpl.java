// Stand-in for the 4399 (HYKB) login SDK's LoginPresenterImpl (com.m3839.sdk, not served here): runs the
// init request through LoginModel; code 1000 marks init done, 1102 shows the maintenance notice,
// any other answer is a failure.
package com.m3839.sdk.login;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.interfaces.OnRequestListener;

public class LoginPresenterImpl implements LoginPresenter {
    public final LoginView view;
    public final LoginModelContract model;

    public LoginPresenterImpl(LoginView view) {
        this.view = view;
        this.model = new LoginModel(this);
    }

    public void requestInit() {
        model.loadInit(new OnRequestListener<InitResponse>() {
            @Override
            public void loadSuccess(InitResponse bean) {
                switch (bean.getCode()) {
                    case 1000:
                        CommonMananger.getInstance().setInitOk(true);
                        view.onInitSuccess(bean.getData());
                        break;
                    case 1102:
                        view.showMaintenance(bean.getData());
                        break;
                    default:
                        view.onInitFailure(bean.getCode(), bean.getMsg());
                }
            }

            @Override
            public void loadFailure(int code, String msg) {
                view.onInitFailure(code, msg);
            }
        });
    }
}
