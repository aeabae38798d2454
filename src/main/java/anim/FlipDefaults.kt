package anim

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.screen.background.ItemSize
import com.pelsalio.chuanqirensheng.R

/** What a flip card shows before it turns: the card back, at the talent card's frame size. */
object FlipDefaults {
    fun spec(size: ItemSize = ItemSize.HugeTalent): @Composable () -> Unit = {
        Image(painterResource(R.drawable.card_back), null, Modifier.size(size.frameSize))
    }
}
