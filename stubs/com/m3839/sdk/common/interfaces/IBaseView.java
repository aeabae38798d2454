// Stand-in for the 4399 (HYKB) login SDK's IBaseView (com.m3839.sdk, not served here).
package com.m3839.sdk.common.interfaces;

public interface IBaseView {
    boolean isFinishing();

    void showNetworkBadDialog();
}
