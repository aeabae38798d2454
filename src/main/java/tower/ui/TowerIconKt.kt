/*
 * Shows the tower mode entry, an image button with its label beneath, only while the condition of
 * unlock 22 is met, and tapping it navigates to the "tower_screen" route.
 */
package tower.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import app.battle.SettingsHolder
import app.navigation.NavRouter
import theme.Dimens
import com.pelsalio.chuanqirensheng.R
import request.UnlockManager
import ui.button.EffectButton

@Composable
fun TowerIcon(modifier: Modifier = Modifier) {
    val unlock = SettingsHolder.getInstance().gameCore.getUnlockById(22)
    // When the condition is not met nothing is emitted, so the caller's modifier is unused and the
    // icon takes no space.
    if (UnlockManager.isUnlockConditionMet(unlock)) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // 按钮区域
            EffectButton(
                modifier = Modifier.graphicsLayer {
                    // translationY moves only the drawn button down by S1; layout is unchanged, so
                    // the spacer and label keep their positions.
                    translationY = Dimens.S1.toPx()
                }, onClick = {
                    NavRouter.navigate("tower_screen")
                }) {
                // No content description here, since the text below names the button.
                Image(
                    painter = painterResource(id = R.drawable.tower_icon),
                    contentDescription = null
                )
            }
            Spacer(modifier = Modifier.size(Dimens.T1))
            // The label may wrap to at most two lines, centred under the icon.
            Text(
                text = stringResource(R.string.tower_mode),
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = MaterialTheme.typography.h5
            )
        }
    }
}
