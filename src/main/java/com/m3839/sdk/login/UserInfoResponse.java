/*
 * Response body whose data payload is a UserInfo, by way of BaseBean.
 */
package com.m3839.sdk.login;

import com.m3839.sdk.common.bean.BaseBean;

public class UserInfoResponse extends BaseBean<UserInfo> {
}
