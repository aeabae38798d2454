/*
 * Keeps the app's chosen language as Compose state, restores it at startup from persisted
 * key-value data or the system locale, and applies it to the process locale. loadLanguage fills
 * KeyValueStore from two data stores, picks a code and calls applyLocale without restarting. A tap
 * in LanguageSelectorView goes through selectLanguage, which stores the code under "kllag" and
 * calls setLanguage, which applies it and restarts the app after a delay. localizeFileName reads
 * the same state to prefix file names.
 */
package app.language

import android.app.LocaleManager
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.LocaleList
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.core.os.LocaleListCompat
import app.datastore.KeyValueStore
import app.datastore.PreferenceStores
import app.navigation.AppExit
import theme.Dimens
import com.pelsalio.chuanqirensheng.AppResources
import com.pelsalio.chuanqirensheng.application.GameApp
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import ui.button.ButtonColor
import ui.button.EffectButton
import ui.button.GameButton

object LanguageManager {

    /**
     * Parallel to languageCodes: index i names the language whose code is languageCodes[i], so
     * both arrays must keep the same order and length; isTraditionalChinese and loadLanguage rely
     * on index 1 being "zh-TW".
     */
    val languageNames = arrayOf("English", "中文")
    val languageCodes = arrayOf("en", "zh-TW")
    /**
     * Empty until loadLanguage or selectLanguage sets it; because it is Compose state, composables
     * that read it recompose when it changes.
     */
    val selectedLanguage = mutableStateOf("")
    val adUnitId: String
        get() = "ca-app-pub-0000000000000000/0000000000"

    val selectedLanguageValue:String
        get() {
            return selectedLanguage.value
        }

    val isTraditionalChinese:Boolean
        get() {
            return selectedLanguage.value == languageCodes[1]
        }

    /**
     * Only a different code is stored and applied, so tapping the current language just collapses
     * the menu without a restart; i must be a valid index into languageCodes.
     */
    fun selectLanguage(i: Int, isExpanded: MutableState<Boolean>) {
        if (selectedLanguage.value != languageCodes[i]) {
            selectedLanguage.value = languageCodes[i]
            KeyValueStore.putString("kllag",selectedLanguage.value )
            setLanguage(GameApp.instance, languageCodes[i])
        }
        isExpanded.value = false
    }

    fun toggleExpanded(isExpanded: MutableState<Boolean>) {
        isExpanded.value = !isExpanded.value
    }

    @Composable
    fun LanguageSelectorView() {
        // 控制下拉選單展開或收起的狀態
        val isExpanded = remember { mutableStateOf(false) }

        // Expanded shows one button per language, with the current one orange and the rest blue;
        // collapsed shows a single title button that opens the list.
        if (isExpanded.value) {
            // 顯示語言選單
            languageNames.forEachIndexed { i, it ->
                GameButton.gameButton(
                    text = it,
                    color = if (languageCodes[i] == selectedLanguage.value)
                        ButtonColor.Orange
                    else
                        ButtonColor.Blue,
                ) {
                    selectLanguage(i, isExpanded)
                }
            }
        } else {
            // 顯示收起後的標籤
            EffectButton(
                modifier = Modifier.padding(start = Dimens.startPadding, top = Dimens.sidePadding(), end = Dimens.sidePadding()),
                onClick = {
                    toggleExpanded(isExpanded)
                },
                content = ComposableSingletons.languageTitleLambda
            )
        }
    }

    /**
     * Example: with "en" selected, "map.txt" becomes "en_map.txt"; with "zh-TW", an empty
     * selection or any code not in languageCodes, the name comes back unchanged. The hyphen
     * replacement only changes hyphenated codes other than "zh-TW".
     */
    fun localizeFileName(fileName: String): String {
        val selectLanguage = selectedLanguage.value
        // 遍歷語言代碼列表
        for (i in languageCodes) {
            if (selectLanguage == i) {
                // 如果是繁體中文，返回原文件名
                if (selectLanguage == "zh-TW") {
                    return fileName
                } else {
                    // 將語言代碼中的 "-" 替換為 "_" 並返回本地化後的文件名
                    return i.replace("-", "_") + "_" + fileName
                }
            }
        }
        // 如果沒有找到匹配的語言代碼，返回原文件名
        return fileName
    }

    /**
     * Suspends until each data store emits its first snapshot, so it must run in a coroutine
     * before anything reads KeyValueStore or selectedLanguage; every stored value is kept as its
     * toString form.
     */
    suspend fun loadLanguage() {
        // 嘗試從 DataStore 加載已存儲的語言
        KeyValueStore.getAll().putAll(PreferenceStores.getDataStore3(GameApp.instance).data.first().asMap().map { it.key.name to it.value.toString() })
        KeyValueStore.getCache().putAll(PreferenceStores.getDataStore22(GameApp.instance).data.first().asMap().map { it.key.name to it.value.toString() })
        // Rewrites a stored "zh-rTW" to the tag form "zh-TW" so the membership check below accepts
        // it instead of replacing it with the system language.
        if (KeyValueStore.getString("kllag") == "zh-rTW") {
            KeyValueStore.putString("kllag", "zh-TW")
        }
        if(GameApp.instance.resources.getBoolean(AppResources.bool.has_google_service)) {
            if (KeyValueStore.getString("kllag").isEmpty() || KeyValueStore.getString("kllag") !in languageCodes) {
                // 如果沒有存儲的語言設定，使用系統語言
                val systemLanguage = Locale.getDefault().language
                // 根據系統語言選擇應用支持的語言
                languageCodes.forEachIndexed { i, it ->
                    if (systemLanguage.startsWith(it)) {
                        selectedLanguage.value = languageCodes[i]
                    } else if (systemLanguage.startsWith("zh")) {
                        selectedLanguage.value = languageCodes[1]
                    }
                }
                if (selectedLanguage.value.isEmpty()) {
                    selectedLanguage.value = languageCodes[0] // 其他語言默認使用英語
                }
                // 存儲所選語言
                KeyValueStore.putString("kllag", selectedLanguage.value)
            } else {
                // 使用已存儲的語言設定
                selectedLanguage.value = KeyValueStore.getString("kllag")

            }
            // 應用已設定的語言
            applyLocale(GameApp.instance, selectedLanguage.value) // 確保語言已應用
        } else {
            // Without the has_google_service flag the language is always "zh-TW", and it is not
            // written to "kllag".
            selectedLanguage.value = languageCodes[1]
            applyLocale(GameApp.instance, selectedLanguage.value) // 確保語言已應用
        }
    }

    @Suppress("DEPRECATION") // Locale constructors and updateConfiguration are deprecated
    fun applyLocale(context: Context, languageCode: String) {
        val locale: Locale = when {
            languageCode.contains("-") -> {
                // A tag such as "zh-TW" splits into language "zh" and region "TW"; destructuring
                // uses only the first two parts, while "en" takes the single-argument branch.
                val (language, region) = languageCode.split("-")

                Locale(language, region)
            }
            else -> Locale(languageCode)
        }
        // 设置默认语言环境
        Locale.setDefault(locale)

        // 针对 Android 13 (Tiramisu, API 33) 及以上使用 LocaleManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Each step falls back to the next one on an exception: LocaleManager first, then
            // AppCompatDelegate, then updating the resources configuration of the given context.
            try {
                val localeManager = context.getSystemService(Context.LOCALE_SERVICE) as LocaleManager
                localeManager.applicationLocales = LocaleList(locale)
            } catch (e: Exception) {
                e.printStackTrace()
                // 如果失败，退回到兼容模式
                try {
                    val localeList = LocaleListCompat.forLanguageTags(languageCode)
                    AppCompatDelegate.setApplicationLocales(localeList)
                } catch (ex: Exception) {
                    // 使用传统配置更新方法作为备用
                    val config = Configuration(context.resources.configuration)
                    config.setLocale(locale)
                    context.resources.updateConfiguration(config, context.resources.displayMetrics)
                }
            }
        } else {
            // 针对 Android 13 以下的版本使用 AppCompatDelegate
            try {
                val localeList = LocaleListCompat.forLanguageTags(languageCode)
                AppCompatDelegate.setApplicationLocales(localeList)
            } catch (ex: Exception) {
                // 使用传统配置更新方法作为备用
                val config = Configuration(context.resources.configuration)
                config.setLocale(locale)
                context.resources.updateConfiguration(config, context.resources.displayMetrics)
            }
        }
    }

    /**
     * Applies the locale at once, then launches the restart on the global scope after 500 ms, so
     * the call returns before the app restarts.
     */
    fun setLanguage(context: Context, languageCode: String) {
        applyLocale(context, languageCode)

        // 重啟應用
        GameApp.globalScope.launch {
            delay(500)
            AppExit.restartApp()
        }
    }
}
