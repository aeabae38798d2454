package app.login;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.FragmentActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 登录服务接口
 */
public interface LoginHelper {
    boolean isReady();

    @NotNull String getPlatform();

    void clearLoginState();

    /**
     * Compose MutableState, so UI that reads it recomposes when the login state changes.
     */
    @NotNull MutableState<Boolean> getLoginState();

    boolean isAgreed();

    /**
     * The avatar, token and id getters may return null; callers must check before use.
     */
    @Nullable String getAvatarName();
    
    @Nullable String getSessionToken();
    
    @Nullable String getAccountId();

    /**
     * None of type, appId or appKey may be null.
     */
    void startLogin(@NotNull String type,@NotNull String appId, @NotNull String appKey,@NotNull FragmentActivity activity);

    void showLoginDialog(@NotNull FragmentActivity activity);

    void bindAccount(@NotNull FragmentActivity activity);

    void logout(@NotNull FragmentActivity activity);

    boolean isLoggedIn();
}
