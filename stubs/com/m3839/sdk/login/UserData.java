// Stand-in for the 4399 (HYKB) login SDK's UserData (com.m3839.sdk, not served here): a login answer's data.
package com.m3839.sdk.login;

public class UserData {
}
