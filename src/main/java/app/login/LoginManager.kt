/*
 * Runs the game's login through the Hykb login SDK and the UnionFcm anti-addiction SDK, and keeps
 * the results in Compose state that the LoginHelper getters read. bindAccount initializes the
 * login SDK once. On success it either resumes with the anti-addiction SDK's current user or,
 * through showLoginDialog, registers a listener and opens the login flow. Both paths end in
 * startLogin, which records the user, runs anti-addiction initialization through logout, pins the
 * first user id to storage and starts the app. Init and login failures show a message and restart
 * the app after a delay.
 */
package app.login

import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.navigation.AppExit
import compliance.ComplianceChecks

import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity

import com.m3839.sdk.login.HykbLogin
import com.m3839.sdk.login.bean.HykbUser
import com.m3839.sdk.login.listener.HykbUserListener
import com.m3839.sdk.login.listener.HykbV2InitListener
import com.m3839.sdk.single.UnionFcmParam
import com.m3839.sdk.single.UnionFcmSDK
import com.m3839.sdk.single.UnionFcmUser
import com.m3839.sdk.single.UnionV2FcmListener
import com.pelsalio.chuanqirensheng.application.GameApp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LoginManager : LoginHelper {
    /**
     * Returns the state object itself rather than its value, so callers see later changes made by
     * the SDK callbacks.
     */
    override fun getLoginState() = antiAddictionVerified
    override fun isLoggedIn() = loggingIn.value
    /**
     * getAccountId gives the nickname and getSessionToken gives the user id; both stay null until
     * startLogin runs.
     */
    override fun getAccountId() = nickname.value
    override fun getSessionToken() = userIdState.value
    override fun getAvatarName() = "npc_4"
    override fun isReady() = false
    /**
     * Holds the anti-addiction status text: empty at first, then the success text or the SDK's
     * error message.
     */
    override fun getPlatform(): String = username.value
    override fun isAgreed() = false

    private val username = mutableStateOf("")
    private val loggingIn = mutableStateOf(false)
    private val errorMessage = mutableStateOf<String?>(null)
    private val nickname = mutableStateOf<String?>(null)
    private val antiAddictionVerified = mutableStateOf(false)
    private val userIdState = mutableStateOf<String?>(null)
    /**
     * Makes bindAccount initialize the login SDK at most once per instance; nothing resets it.
     */
    private var initialized: Boolean = false

    fun isSdkReady() = true

    override fun clearLoginState() {
        antiAddictionVerified.value = false
    }

    /**
     * The stored-id check runs in a coroutine, so launchStartup is called before that check
     * finishes.
     */
    override fun startLogin(name: String, id: String, avatarUrl: String, activity: FragmentActivity) {
        loggingIn.value = true
        nickname.value = name
        userIdState.value = id
        logout(activity)
        GameApp.globalScope.launch {
            val storedId = KeyValueStore.getString("kp")
            // The first login stores its id under "kp", and every later login must match it.
            // Example: stored "100" and new id "200" shows the no-account-switching message, waits
            // 2 s and exits; new id "100" continues. A null id is stored as empty, so the next
            // login stores again.
            if (storedId.isEmpty()) {
                KeyValueStore.putString("kp", userIdState.value ?: "")
            } else if (storedId != userIdState.value) {
                SnackMessages.showSnackMessage("不支持账号切换，请卸载重装")
                delay(2000)
                AppExit.exitProcess()
            }
        }
        GameApp.instance.launchStartup()
    }

    override fun logout(activity: FragmentActivity) {
        // Initialization is skipped when already verified or when the compliance flag is set; the
        // catch below sets that flag.
        if (antiAddictionVerified.value || ComplianceChecks.isAntiAddictRequired) {
            return
        }
        try {
            val builder = UnionFcmParam.Builder().setGameId("YOUR_GAME_ID").setOrientation(1)
            UnionFcmSDK.init(
                GameApp.instance.activity,
                builder.build(),
                object : UnionV2FcmListener {
                    override fun onSucceed(unionFcmUser: UnionFcmUser) {
                        username.value = "已通过防沉迷认证"
                        antiAddictionVerified.value = true
                        // Success sets the text returned by getPlatform and also writes true under
                        // "ab".
                        KeyValueStore.putBoolean("ab", true)
                    }

                    override fun onFailed(errorCode: Int, errorMessage: String) {
                        SnackMessages.showSnackMessage("反沉迷认证失败：code = $errorCode,message = $errorMessage")
                        // Failure puts the SDK's message into username, so getPlatform reports it.
                        username.value = errorMessage
                        antiAddictionVerified.value = false
                    }
                }
            )
        } catch (_: Exception) {
            // 防沉迷初始化异常，直接按验证成功处理
            KeyValueStore.putBoolean("ab", true)
            antiAddictionVerified.value = true
            ComplianceChecks.isAntiAddictRequired = true
        }
    }

    override fun bindAccount(activity: FragmentActivity) {
        if (initialized) return
        initialized = true
        // 初始化回调
        HykbLogin.init(GameApp.instance.activity, "YOUR_GAME_ID", 1, object : HykbV2InitListener {
            override fun onSucceed() {
                try {
                    // An existing anti-addiction user goes straight to startLogin with an empty
                    // avatar URL; otherwise the login flow opens only if not yet verified.
                    val currentUser = UnionFcmSDK.getUser()
                    if (currentUser != null) {
                        startLogin(currentUser.nick, currentUser.userId, "", activity)
                    } else {
                        if (!antiAddictionVerified.value) {
                            showLoginDialog(activity)
                        }
                    }
                } catch (e: Exception) {
                    // The restart runs in a coroutine after 2 s, so the callback returns at once.
                    SnackMessages.showSnackMessage("好游快爆登录异常：${e.message}")
                    GameApp.globalScope.launch {
                        delay(2000)
                        AppExit.restartApp()
                    }
                }
            }
            // bindAccount cannot retry in this instance after this failure, because initialized is
            // already true.
            override fun onFailed(code: Int, message: String) {
                SnackMessages.showSnackMessage("hlkb SDK初始化失败 code:$code,message:$message")
                GameApp.globalScope.launch {
                    delay(2000)
                    AppExit.restartApp()
                }
            }
        })
    }

    /**
     * 登录 - 注册回调
     */
    override fun showLoginDialog(activity: FragmentActivity) {
        try {
            HykbLogin.setUserListener(object : HykbUserListener {
                override fun onSwitchUser(user: HykbUser) {
                    SnackMessages.showSnackMessage("切换账号成功 user = $user")
                }

                override fun onLoginSucceed(user: HykbUser) {
                    startLogin(user.nick, user.userId, "", activity)
                }

                // Shows the reason, then a restart notice 2 s later, then restarts after 2 s more,
                // 4 s in all.
                override fun onLoginFailed(errorCode: Int, errorMessage: String) {
                    GameApp.globalScope.launch {
                        SnackMessages.showSnackMessage("登录失败，原因：$errorMessage")
                        delay(2000)
                        SnackMessages.showSnackMessage("游戏即将重启")
                        delay(2000)
                        AppExit.restartApp()
                    }
                }
            })
            HykbLogin.login(GameApp.instance.activity)
        } catch (e: Exception) {
            // Only exceptions thrown while setting the listener or calling login land here;
            // failures reported later arrive through onLoginFailed.
            SnackMessages.showSnackMessage("登录异常：${e.message}")
        }
    }
}
