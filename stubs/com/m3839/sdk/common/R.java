// Stand-in for the 4399 (HYKB) login SDK's resource class (com.m3839.sdk.common.R, not served here): the
// ids of the SDK's strings, which the app's resources hold.
package com.m3839.sdk.common;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int hykb_common_server_exception = com.pelsalio.chuanqirensheng.R.string.hykb_common_server_exception;

        private string() {
        }
    }
}
