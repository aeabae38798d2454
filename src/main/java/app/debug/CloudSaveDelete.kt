/*
 * Shows a confirmation alert through the shared dialog state; confirming launches a global-scope
 * coroutine that calls loadUserInfo and reports the result as a snack message.
 */
package app.debug

import app.battle.GameUiState
import app.battle.SnackMessages
import dialog.CommonAlert
import com.pelsalio.chuanqirensheng.application.GameApp
import kotlinx.coroutines.launch

internal fun showDeleteSaveDialog() {
    // Replacing the shared dialog state value is what displays the alert.
    GameUiState.dialogState.value = CommonAlert(
        title = "删除云存档",
        content = "确认删除当前账号的云存档？\n该操作用于调试复测，删除后不可恢复。",
        confirmText = "删除",
        onConfirm = ::deleteCloudSave
    )
}

private fun deleteCloudSave() {
    GameApp.globalScope.launch {
        val result = GameApp.instance.loadUserInfo()
        // A null result counts as failure here.
        if (result?.success == true) {
            SnackMessages.showSnackMessage("云存档已删除")
            return@launch
        }
        // Prefer the server's message, fall back to a generic failure text
        if (!result?.message.isNullOrBlank()) {
            SnackMessages.showSnackMessage(result?.message.orEmpty())
        } else {
            SnackMessages.showSnackMessage("删除云存档失败")
        }
    }
}
