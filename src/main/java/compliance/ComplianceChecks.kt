/*
 * Holds three compliance flags in Compose states, so UI that reads them updates when they change.
 * initChecks fills the flags from KeyValueStore, falling back to resource booleans, and then opens
 * the matching first prompt.
 */
package compliance

import androidx.compose.runtime.mutableStateOf
import app.battle.GameUiState
import app.datastore.KeyValueStore
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

/**
 * 检查工具类：隐私、权限、防沉迷等检查状态
 */
object ComplianceChecks {
    private val privacyState = mutableStateOf(false)
    private val permissionState = mutableStateOf(false)
    private val antiAddictState = mutableStateOf(false)

    var isPrivacyRequired: Boolean
        get() = privacyState.value
        set(value) {
            privacyState.value = value
        }
    var isPermissionRequired: Boolean
        get() = permissionState.value
        set(value) {
            permissionState.value = value
        }
    var isAntiAddictRequired: Boolean
        get() = antiAddictState.value
        set(value) {
            antiAddictState.value = value
        }

    fun initChecks() {
        // Unlike the other two flags, the anti-addiction default is the negated resource value.
        isAntiAddictRequired = KeyValueStore.getBoolean(
            "ab",
            !GameApp.instance.resources.getBoolean(R.bool.need_anti_addict_check)
        )
        isPrivacyRequired = KeyValueStore.getBoolean(
            "af",
            GameApp.instance.resources.getBoolean(R.bool.need_privacy_check)
        )
        // hintShown follows the privacy flag exactly and is turned off when privacy is not
        // required. Privacy is read before permission, so the tip check below sees both flags.
        GameUiState.hintShown.value = isPrivacyRequired
        isPermissionRequired = KeyValueStore.getBoolean(
            "ag",
            GameApp.instance.resources.getBoolean(R.bool.need_permission_check)
        )
        // 无需隐私确认时直接弹出权限提示
        if (!isPrivacyRequired && isPermissionRequired) {
            GameUiState.tipShown.value = true
        }
    }
}
