// Stand-in for the 4399 (HYKB) login SDK's InitResponse (com.m3839.sdk, not served here).
package com.m3839.sdk.login;

import com.m3839.sdk.common.bean.BaseBean;

public class InitResponse extends BaseBean<InitData> {
}
