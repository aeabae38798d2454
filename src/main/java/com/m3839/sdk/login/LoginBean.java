/*
 * Login response body whose data payload is a UserData, by way of BaseBean.
 */
package com.m3839.sdk.login;

import com.m3839.sdk.common.bean.BaseBean;

public class LoginBean extends BaseBean<UserData> {
}
