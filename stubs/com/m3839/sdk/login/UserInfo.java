// Stand-in for the 4399 (HYKB) login SDK's UserInfo (com.m3839.sdk, not served here): a user-info answer's
// data.
package com.m3839.sdk.login;

public class UserInfo {
}
