/*
 * Provides a base for battle event states that draw an event card and record its outcome.
 * Subclasses supply the play index, readiness, win check, content drawing and a resolution hook.
 * showEvent ends the animation, stores the win result, then calls the hook. contentWithBackground
 * builds the shared card: a background pad, a play icon picked by playIndex, an optional heal
 * animation, an optional reward preview and the subclass's own content on top.
 */
package app.battle.trigger

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.toAward
import app.battle.SettingsHolder
import app.navigation.DamageNumberRes
import app.navigation.DensityUtil
import app.screen.background.ItemSize
import theme.Dimens
import app.ui.skill.IconView as iconView
import dialog.AwardList as awardList

/**
 * Holds two observable flags that Compose reads. Subclasses decide how an event is played and
 * judged.
 */
abstract class EventState {
    /**
     * Set to false by showEvent. Nothing in this class sets it to true.
     */
    val animating = mutableStateOf(false)
    /**
     * Holds the value of isWon() captured when showEvent last ran.
     */
    val resultShown = mutableStateOf(false)
    /**
     * Builds the drawable name "play<index>_icon". For example, 3 gives play3_icon.
     */
    abstract val playIndex:Int

    abstract fun isReady(): Boolean

    abstract fun isWon():Boolean

    @Composable
    abstract fun drawContent(event: Event)

    abstract fun onEventResolved(event: Event)
    /**
     * The two flags are updated before onEventResolved runs, so the hook and any recomposition it
     * triggers already see the finished state.
     */
    fun showEvent(event: Event) {
        animating.value = false
        resultShown.value = isWon()
        onEventResolved(event)
    }

    /**
     * Lays out a top spacer, then a fixed-height box. Inside the box, children are stacked in the
     * order they are declared, so later ones draw over earlier ones.
     */
    @Composable
    fun contentWithBackground(
        event: Event,
        heal: Boolean = false,
        showReward: Boolean = true,
        content: @Composable BoxScope.() -> Unit = {}
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            Spacer(Modifier.size(Dimens.topSpacing()))
            Box(
                modifier = Modifier.fillMaxWidth().height(DensityUtil.toDp(250)),
                contentAlignment = Alignment.Center
            ) {
                Image(
                    painter = painterResource(R.drawable.common_big_pad2),
                    contentDescription = null,
                    contentScale = ContentScale.FillWidth,
                    modifier = Modifier.fillMaxWidth()
                )
                Image(
                    painter = painterResource(DamageNumberRes.getDrawableIdByName("play${playIndex}_icon")),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopStart).size(Dimens.playIconSize())
                        .offset(Dimens.playIconOffsetX(), -Dimens.playIconOffsetY())
                )
                // animateIntAsState starts at its first target. If heal is already true on first
                // composition, the value stays at 17. The value only steps through 1 to 17 over
                // 1200 ms when heal changes from false to true.
                val frameState = animateIntAsState(
                    targetValue = if (heal) {
                        17
                    } else {
                        1
                    },
                    animationSpec = tween(durationMillis = 1200, easing = LinearEasing),
                    label = ""
                )
                if (heal) {
                    // Draws the frame named "heal_<n>". For example, 600 ms into the animation the
                    // value is about 9, which gives heal_9.
                    Image(
                        painter = painterResource(DamageNumberRes.getDrawableIdByName("heal_${frameState.value}")),
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier.fillMaxHeight().padding(vertical = Dimens.effectPaddingVertical())
                    )
                }
                if (showReward) {
                    // Only the skills, heroes and allies of the combined win reward are shown
                    val award = remember(event) {
                        // Each winReward entry is converted to Int and used as a pool id. Each
                        // pool becomes an Award, and the list is merged into one Award.
                        event.winReward.map {
                            SettingsHolder.getInstance().gameCore.getPoolById(it.toInt())
                        }.map { it.toAward() }.toAward().let {
                            Award(skills = it.skills, heroes = it.heroes, allies = it.allies)
                        }
                    }
                    // If the filtered award is empty, the card shows a reward effect with the
                    // event's own icon and name instead of a list.
                    if (award.isEmpty()) {
                        Image(
                            painter = painterResource(R.drawable.effect_big_reward),
                            contentDescription = null,
                            contentScale = ContentScale.FillHeight,
                            modifier = Modifier.fillMaxHeight().padding(vertical = Dimens.effectPaddingVertical())
                        )
                        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
                            iconView(
                                iconRes = DamageNumberRes.getDrawableIdByName(event.pic),
                                overlayRes = R.drawable.item_quality_2,
                                itemSize = ItemSize.Huge
                            )
                            Spacer(Modifier.size(Dimens.iconNameSpacing()))
                            Text(text = event.name, color = Color.Black, style = MaterialTheme.typography.h2)
                        }
                    } else {
                        awardList(award = award)
                    }
                }
                // Called last inside the box, so caller content sits on top of the pad, icons and
                // reward.
                content()
            }
        }
    }

}
