/*
 * Draws a holiday chest at LargePlus size in a BoxScope and puts a red badge on its top-end corner
 * whenever sign-in, lottery or holiday tasks report something to claim.
 */
package feature.holiday.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import app.screen.background.ItemSize
import app.screen.effect.ChestImage
import theme.Dimens
import R.HolidayManager
import R.LotteryManager
import R.SignInManager

object HolidayIconLambdas {
    /**
     * The BoxScope receiver is what lets the badge use Modifier.align. The chest is drawn first,
     * so the badge is layered above it.
     */
    val iconContent: @Composable BoxScope.() -> Unit = {
        ChestImage.Draw(
            Modifier.size(ItemSize.LargePlus.itemSize),
            R.drawable.chest_1101
        )
        if (SignInManager.hasClaimableSign()
            || LotteryManager.isAvailable()
            || HolidayManager.hasClaimableTask()
        ) {
            // The three checks short-circuit with ||, so later managers are queried only when
            // earlier ones return false. The badge inset is one twentieth of the LargePlus item
            // size.
            Image(
                painter = painterResource(R.drawable.red_icon),
                contentDescription = null,
                modifier = Modifier.align(Alignment.TopEnd)
                    .padding(ItemSize.LargePlus.itemSize / 20)
                    .size(Dimens.badgeSize)
            )
        }
    }
}
