// Stand-in for the 4399 (HYKB) login SDK's CloudLoginPresenter (com.m3839.sdk, not served here).
package com.m3839.sdk.login;

public interface CloudLoginPresenter {
}
