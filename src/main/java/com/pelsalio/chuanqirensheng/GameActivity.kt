/*
 * Hosts the game's Compose screen tree and sets its locale. Below API 33, attachBaseContext wraps
 * the incoming context through applyLocale. applyLocale picks a language from LanguageManager and
 * then either builds a configuration context or rewrites the base resources in place. onCreate
 * registers the activity on GameApp, turns on edge-to-edge drawing, and composes either a billing
 * placeholder or the full set of screens, dialogs, router, snack bar and back handling. Each new
 * intent is stored and handed to GuideController, and onResume hands it over again after asking
 * PayManager to resume its pending query.
 */
package com.pelsalio.chuanqirensheng

import android.annotation.TargetApi
import android.app.LocaleManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.Scaffold
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.fragment.app.FragmentActivity
import androidx.navigation.compose.rememberNavController
import app.billing.BillingPlaceholder
import app.debug.GuideController
import app.dalnora.RegisterBackCallback
import app.dalnora.RegisterDialogs
import app.dalnora.RegisterFullScreenEffect
import app.dalnora.RegisterRouter
import app.dalnora.RegisterScreens
import app.dalnora.RegisterSnackBar
import app.language.LanguageManager
import app.overlay.ScreenOverlay
import app.overlay.ScreenUnderlay
import app.pay.ActivityResultNoop
import app.pay.PayManager
import app.theme.ComposedTheme
import com.pelsalio.chuanqirensheng.application.GameApp
import java.util.Locale

class GameActivity : FragmentActivity() {

    /**
     * Locale wrapping happens while the base context is attached, so resources loaded through this
     * activity use the chosen language.
     */
    override fun attachBaseContext(newBase: Context?) {
        // API 33+ 不做改动
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            super.attachBaseContext(newBase)
        } else {
            // API 32 及以下，按我们自己的逻辑包 Context
            val contextToAttach = applyLocale(newBase)
            super.attachBaseContext(contextToAttach)
        }
    }

    @Deprecated("Deprecated in Java")
    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result to ActivityResultNoop after the framework's own handling.
        ActivityResultNoop.INSTANCE.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Stored on the application singleton before setContent, so it is already set when the
        // composables below run.
        GameApp.instance.activity = this
        // Transparent scrims let content draw under both system bars. The Scaffold then pads only
        // for the bottom safe-drawing inset, so innerPadding carries just that inset.
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(scrim = Color.TRANSPARENT),
            navigationBarStyle = SystemBarStyle.auto(
                lightScrim = Color.TRANSPARENT,
                darkScrim = Color.TRANSPARENT,
            ),
        )
        setContent {
            val navController = rememberNavController()
            ComposedTheme {
                Scaffold(
                    contentWindowInsets = WindowInsets.safeDrawing.only(
                        WindowInsetsSides.Bottom,
                    ),
                ) { innerPadding ->
                    val billingReplaced = remember { mutableStateOf(true) }
                    // Composed before the branch below, and ScreenOverlay after it, so the overlay
                    // is placed above whatever the branch draws.
                    ScreenUnderlay()
                    // billingReplaced starts true and is handed to BillingPlaceholder. The
                    // placeholder shows only while it stays true and the resources declare billing
                    // present but Google services absent; in every other case the normal screens
                    // are registered.
                    val shouldShowPlaceholder =
                        billingReplaced.value &&
                            GameApp.instance.resources.getBoolean(R.bool.has_billing) &&
                            !GameApp.instance.resources.getBoolean(R.bool.has_google_service)
                    if (shouldShowPlaceholder) {
                        BillingPlaceholder(billingReplaced, innerPadding)
                    } else {
                        RegisterScreens(navController, innerPadding)
                        RegisterDialogs()
                        RegisterFullScreenEffect(innerPadding)
                        RegisterRouter(navController)
                        RegisterSnackBar(innerPadding)
                        RegisterBackCallback(onBackPressedDispatcher)
                    }
                    ScreenOverlay()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes the intent read in onResume return this one, so GuideController receives
        // it here and again when the activity resumes.
        setIntent(intent)
        GuideController.handleIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate.
        PayManager.resumePendingQuery()
        GuideController.handleIntent(intent)
    }

    /**
     * 根据当前已选择的语言，返回一个包好 Locale 的 Context
     */
    fun applyLocale(base: Context?): Context {
        if (base == null) {
            return base!!
        }
        // API 33+ 尝试使用 LocaleManager.getApplicationLocales() 作为首选语言来源
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                // On API 33+ the first per-app locale wins and also becomes the JVM default. Any
                // exception is printed, and the code falls back to LanguageManager.
                val locales = base.getSystemService(LocaleManager::class.java)?.applicationLocales
                if (locales != null && !locales.isEmpty) {
                    val locale = locales[0]
                    Locale.setDefault(locale) // 设置默认 Locale
                    return createLocaleContext(base, locale!!)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // 如果未能获取到系统语言, 继续下次回退
        }
        // 从 LanguageManager 读取已选语言并应用上下文 Context 包装
        val local = LanguageManager.selectedLanguage.value
        // An empty selection skips wrapping and returns base unchanged.
        if (local.isNotEmpty()) {
            // 解析语言代码 (支持类似 "en" 或 "pt-BR" 格式)
            val locale = if (local.contains("-")) {
                val parts = local.split("-")
                Locale(parts[0], parts[1])
            } else {
                Locale(local)
            }
            // 设置默认 Locale
            Locale.setDefault(locale)
            // 如果 API>=24, 使用 createConfigurationContext
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                createLocaleContext(base, locale)
            } else {
                // API < 24, 使用旧方式更新 resources
                updateLocaleLegacy(base, locale)
            }
        }
        // 没有首选语言需要应用, 保持原 Context 不变
        return base
    }

    /**
     * API >= 24, 使用 createConfigurationContext 包装 Locale 后的 Context
     */
    @TargetApi(Build.VERSION_CODES.N)
    fun createLocaleContext(base: Context?, locale: Locale): Context {
        val config = base?.resources?.configuration
        // The new locale is set on the configuration read from base, and the configuration context
        // is then built from it.
        config?.setLocale(locale)
        return base!!.createConfigurationContext(config!!)
    }

    /**
     * API < 24, 以旧方式更新 Context 的资源配置 (返回原Context本身)
     */
    @Suppress("DEPRECATION")
    fun updateLocaleLegacy(base: Context?, locale: Locale): Context {
        val resources: Resources = base!!.resources
        val config = resources.configuration
        config.locale = locale
        // 更新到 Resources
        resources.updateConfiguration(config, resources.displayMetrics)
        return base
    }
}
