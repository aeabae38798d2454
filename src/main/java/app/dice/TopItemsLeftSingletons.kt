/*
 * Supplies the top-left avatar content: a UserImageView aligned to the start edge of its box, fed
 * from the app instance's avatar name and account id.
 */
package app.dice

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import app.role.ui.UserImageView

/**
 * 左上角角色图像
 */
object TopItemsLeftSingletons {
    /**
     * A null accountId falls back to the localized not_login text.
     */
    val content: @Composable BoxScope.() -> Unit = {
        // 用户图像
        UserImageView(
            modifier = Modifier.align(Alignment.CenterStart),
            imageUrl = GameApp.instance.avatarName,
            name = GameApp.instance.accountId ?: stringResource(
                id = R.string.not_login
            ),
        )
    }
}
