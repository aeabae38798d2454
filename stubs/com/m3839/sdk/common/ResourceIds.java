// Stand-in for the 4399 (HYKB) login SDK's ResourceIds (com.m3839.sdk, not served here): the ids of the SDK's
// strings, which the app's resources hold.
package com.m3839.sdk.common;

public final class ResourceIds {
    private ResourceIds() {
    }

    public static final class string {
        public static final int hykb_common_exit = com.pelsalio.chuanqirensheng.R.string.hykb_common_exit;
        public static final int hykb_common_login_exit_game = com.pelsalio.chuanqirensheng.R.string.hykb_common_login_exit_game;
        public static final int hykb_common_login_reset = com.pelsalio.chuanqirensheng.R.string.hykb_common_login_reset;
        public static final int hykb_common_network_bad = com.pelsalio.chuanqirensheng.R.string.hykb_common_network_bad;
        public static final int hykb_common_not_init = com.pelsalio.chuanqirensheng.R.string.hykb_common_not_init;
        public static final int hykb_common_not_login = com.pelsalio.chuanqirensheng.R.string.hykb_common_not_login;
        public static final int hykb_common_param_error = com.pelsalio.chuanqirensheng.R.string.hykb_common_param_error;
        public static final int hykb_common_pay_dialog_close = com.pelsalio.chuanqirensheng.R.string.hykb_common_pay_dialog_close;
        public static final int hykb_common_pay_good = com.pelsalio.chuanqirensheng.R.string.hykb_common_pay_good;
        public static final int hykb_common_pay_good_long = com.pelsalio.chuanqirensheng.R.string.hykb_common_pay_good_long;
        public static final int hykb_common_pay_limit_dialog_close = com.pelsalio.chuanqirensheng.R.string.hykb_common_pay_limit_dialog_close;
        public static final int hykb_common_pay_money = com.pelsalio.chuanqirensheng.R.string.hykb_common_pay_money;
        public static final int hykb_common_pay_money_long = com.pelsalio.chuanqirensheng.R.string.hykb_common_pay_money_long;
        public static final int hykb_common_pay_order_id = com.pelsalio.chuanqirensheng.R.string.hykb_common_pay_order_id;
        public static final int hykb_common_pay_order_id_long = com.pelsalio.chuanqirensheng.R.string.hykb_common_pay_order_id_long;
        public static final int hykb_common_pay_retry_dialog_close = com.pelsalio.chuanqirensheng.R.string.hykb_common_pay_retry_dialog_close;

        private string() {
        }
    }
}
