package com.m3839.sdk.common.bean;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.ResourceIds;

/**
 * Builds the code and message pairs returned to SDK callers, with each factory making a new
 * instance. Messages come from string resources read through CommonMananger's context, so those
 * factories need that context to exist when called. The login results 100 and 2001 to 2004 carry
 * empty messages and read no resources. Codes group by range: -2 to -9 for init, login and pay
 * checks, -1000 for bad parameters, 100 and 2001 to 2008 for login and exit, 3001, 3002 and 3004
 * for pay dialogs, 1009 for the network, and 1102 for errorInitMaintenance.
 */
public class CommonRespCodeBean extends BaseBean {

    // ============================================================
    // 构造方法区
    // ============================================================

    public CommonRespCodeBean(int code, String msg) {
        // code and msg are fields inherited from BaseBean.
        this.code = code;
        this.msg = msg;
    }

    /**
     * Code 2008 reuses the same exit-game text as errorExitGame, so callers tell the two apart
     * only by code.
     */
    public static CommonRespCodeBean errorCloseAntiDialog() {
        return new CommonRespCodeBean(
                2008,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_login_exit_game)
        );
    }

    /**
     * 2005 is the same code AbstractManager reports when its network dialog is confirmed.
     */
    public static CommonRespCodeBean errorExitGame() {
        return new CommonRespCodeBean(
                2005,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_login_exit_game)
        );
    }

    public static CommonRespCodeBean errorInitNot() {
        return new CommonRespCodeBean(
                -2,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_not_init)
        );
    }

    /**
     * 1102 uses the hykb_common_exit text rather than the login exit text shared by 2005 and 2008.
     */
    public static CommonRespCodeBean errorInitMaintenance() {
        return new CommonRespCodeBean(
                1102,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_exit)
        );
    }

    public static CommonRespCodeBean errorNotLogin() {
        return new CommonRespCodeBean(
                -3,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_not_login)
        );
    }

    /**
     * This one has an empty message and does no resource lookup, so it works even when no context
     * has been set.
     */
    public static CommonRespCodeBean errorLoginSuccess() {
        return new CommonRespCodeBean(
                100,
                ""
        );
    }

    /**
     * 2001 to 2004 follow the same pattern as 100: an empty message and no context needed.
     */
    public static CommonRespCodeBean errorLoginFailureByAuth() {
        return new CommonRespCodeBean(
                2001,
                ""
        );
    }

    public static CommonRespCodeBean errorLoginFailure() {
        return new CommonRespCodeBean(
                2002,
                ""
        );
    }

    public static CommonRespCodeBean errorLoginCancel() {
        return new CommonRespCodeBean(
                2003,
                ""
        );
    }

    public static CommonRespCodeBean errorLoginDataException() {
        return new CommonRespCodeBean(
                2004,
                ""
        );
    }

    /**
     * 2006 sits between the exit codes 2005 and 2008 and carries the hykb_common_login_reset text.
     */
    public static CommonRespCodeBean errorLoginRobbed() {
        return new CommonRespCodeBean(
                2006,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_login_reset)
        );
    }

    /**
     * -1000 stands apart from the small negative codes used for the specific pay field checks.
     */
    public static CommonRespCodeBean errorParam() {
        return new CommonRespCodeBean(
                -1000,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_param_error)
        );
    }

    /**
     * The pay checks come in pairs, a base code and a Long variant one lower: goods -4 and -5,
     * money -6 and -7, order id -8 and -9, each with its own resource string.
     */
    public static CommonRespCodeBean errorPayParamGood() {
        return new CommonRespCodeBean(
                -4,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_pay_good)
        );
    }

    public static CommonRespCodeBean errorPayParamGoodLong() {
        return new CommonRespCodeBean(
                -5,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_pay_good_long)
        );
    }

    public static CommonRespCodeBean errorPayParamMoney() {
        return new CommonRespCodeBean(
                -6,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_pay_money)
        );
    }

    public static CommonRespCodeBean errorPayParamMoneyLong() {
        return new CommonRespCodeBean(
                -7,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_pay_money_long)
        );
    }

    public static CommonRespCodeBean errorPayParamOrderId() {
        return new CommonRespCodeBean(
                -8,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_pay_order_id)
        );
    }

    public static CommonRespCodeBean errorPayParamOrderIdLong() {
        return new CommonRespCodeBean(
                -9,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_pay_order_id_long)
        );
    }

    /**
     * 3001, 3002 and 3004 report the closing of the pay, limit and retry dialogs respectively.
     */
    public static CommonRespCodeBean errorPayDialogClose() {
        return new CommonRespCodeBean(
                3001,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_pay_dialog_close)
        );
    }

    public static CommonRespCodeBean errorPayLimitDialogClose() {
        return new CommonRespCodeBean(
                3002,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_pay_limit_dialog_close)
        );
    }

    public static CommonRespCodeBean errorPayRetryDialogClose() {
        return new CommonRespCodeBean(
                3004,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_pay_retry_dialog_close)
        );
    }

    /**
     * 1009 reads hykb_common_network_bad; it is separate from the -4001 and -4000 codes that the
     * HTTP tasks send to their listeners.
     */
    public static CommonRespCodeBean errorNetwork() {
        return new CommonRespCodeBean(
                1009,
                CommonMananger.getInstance().getContext().getResources().getString(ResourceIds.string.hykb_common_network_bad)
        );
    }

}
