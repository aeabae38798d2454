// Stand-in for the 4399 (HYKB) login SDK's HykbLogin (com.m3839.sdk, not served here): a sign-in service
// is not rebuilt. Init succeeds on this device; login asks the user and, when the user agrees,
// signs in a local player whose id is kept in the SDK's preferences, so the same player comes
// back on every later sign-in. The launcher keeps that player between its runs in the folder the
// property standins names, as the 4399 app keeps its account when the game is reinstalled; tests
// leave it unset. The local player has no server-side anti-addiction or account status to check.
package com.m3839.sdk.login;

import android.app.Activity;
import android.text.TextUtils;

import com.m3839.sdk.common.CommonMananger;
import com.m3839.sdk.common.bean.CommonRespCodeBean;
import com.m3839.sdk.common.dialog.TipDialog;
import com.m3839.sdk.common.util.SharedDataUtil;
import com.m3839.sdk.login.bean.HykbUser;
import com.m3839.sdk.login.listener.HykbInitListener;
import com.m3839.sdk.login.listener.HykbUserListener;
import com.m3839.sdk.login.listener.HykbV2InitListener;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

public final class HykbLogin {
    private static HykbInitListener initListener;
    private static HykbUserListener userListener;
    private static HykbUser user;

    private HykbLogin() {
    }

    public static void init(Activity activity, String gameId, int orientation, HykbV2InitListener listener) {
        CommonMananger.getInstance().init(activity, gameId, orientation);
        CommonMananger.getInstance().setInitOk(true);
        if (listener != null) {
            listener.onSucceed();
        }
    }

    public static void setUserListener(HykbUserListener listener) {
        userListener = listener;
    }

    public static HykbUserListener getUserListener() {
        return userListener;
    }

    public static HykbInitListener getInitListener() {
        return initListener;
    }

    public static HykbUser getUser() {
        return user;
    }

    public static void login(Activity activity) {
        if (!CommonMananger.getInstance().isInitOk()) {
            CommonRespCodeBean bean = CommonRespCodeBean.errorInitNot();
            if (userListener != null) userListener.onLoginFailed(bean.getCode(), bean.getMsg());
            return;
        }
        TipDialog dialog = new TipDialog();
        dialog.setTitle("登录")
                .setContent("以本地玩家身份登录？")
                .setConfirm("登录")
                .setCancel("取消")
                .setOnConfirmClickListener(v -> {
                    dialog.dismiss();
                    user = signInLocalPlayer();
                    if (userListener != null) userListener.onLoginSucceed(user);
                })
                .setOnCancelClickListener(v -> {
                    dialog.dismiss();
                    CommonRespCodeBean bean = CommonRespCodeBean.errorLoginCancel();
                    if (userListener != null) userListener.onLoginFailed(bean.getCode(), bean.getMsg());
                })
                .show(activity);
    }

    /** The user kept from an earlier sign-in ("id|type|token" and nick), or null. */
    public static HykbUser savedUser() {
        String state = SharedDataUtil.getUserState();
        if (TextUtils.isEmpty(state)) return null;
        String[] parts = state.split("\\|");
        if (parts.length < 3) return null;
        return new HykbUser(parts[0], SharedDataUtil.getUserNick(), parts[1], parts[2]);
    }

    private static HykbUser signInLocalPlayer() {
        HykbUser saved = savedUser();
        if (saved != null) return saved;
        String id = UUID.randomUUID().toString().replace("-", "");
        List<String> player = Arrays.asList(id + "|local|" + UUID.randomUUID(), "玩家" + id.substring(0, 6));
        String dir = System.getProperty("standins");
        if (dir != null) {
            File kept = new File(dir, "hykb-player.txt");
            try {
                if (kept.exists()) {
                    player = Files.readAllLines(kept.toPath(), StandardCharsets.UTF_8);
                } else {
                    kept.getParentFile().mkdirs();
                    Files.write(kept.toPath(), player, StandardCharsets.UTF_8);
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        SharedDataUtil.saveUser(player.get(0), player.get(1));
        return savedUser();
    }

    public static void checkAnti(Activity activity) {
    }

    public static void userStatusCheck(Activity activity) {
    }
}
