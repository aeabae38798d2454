// Stand-in for the 4399 (HYKB) login SDK's NetworkBadDialog2 (com.m3839.sdk, not served here): the login
// part's network notice.
package com.m3839.sdk.login;

import com.m3839.sdk.common.dialog.NetworkBadDialog;

public class NetworkBadDialog2 extends NetworkBadDialog {
}
