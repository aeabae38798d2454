/*
 * Shows one event as a two-part card: an upper card that flips from a card-back image to the
 * event's picture, and a lower panel with the play name, description, condition and a select
 * button. SingleEventCard holds a flip controller and a visibility flag keyed on event.id, and a
 * LaunchedEffect runs the sequence: reset to the front, reveal after 300 ms, then flip to the back
 * after a delay drawn from RANDOM.nextIntClosure(100, 600). The flag gates both TopCardView and
 * the AnimatedVisibility around BottomCardView. The select button hands the event to selectEvent.
 */
package app.ui.event

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.skill.isAdventure
import com.pelsalio.core.util.RANDOM
import com.pelsalio.core.util.nextIntClosure
import com.prinefen.flippable.FlipAnimationType
import com.prinefen.flippable.Flippable
import com.prinefen.flippable.FlippableController
import app.battle.GameUiState
import app.battle.trigger.EventSelector
import app.battle.trigger.EventConditionLayout
import app.battle.trigger.checkEventCondition
import app.battle.trigger.isPlayType31
import app.battle.trigger.isSpecialPlay
import app.reward.getEventAward
import app.skilltext.PlayCatalog.playNames as playNameMap
import app.skill2.getRealDescColorful
import app.skill2.toSkillAnnotatedString
import app.theme.offset
import app.theme.ColorPalette
import app.theme.spacing
import app.screen.background.CardSize
import app.screen.background.GameLabel
import app.screen.background.ClickExpandLayout
import app.screen.background.ItemSize
import app.sensor.ShadowedView
import ui.button.ButtonColor
import ui.button.ButtonSize
import ui.button.gameButton
import kotlinx.coroutines.delay

/**
 * Only events that are neither a special play nor play type 31 are stored in
 * GameUiState.eventSkip. An event matching either test goes to EventSelector.selectEvent instead.
 */
private fun selectEvent(event: Event) {
    if (event.isSpecialPlay().not() && event.isPlayType31().not()) {
        GameUiState.eventSkip.value = event
    }else{
        EventSelector.selectEvent(event)
    }
}

/**
 * Lifts the layer by one spacing unit. The unit is converted to pixels at draw time, so the shift
 * follows screen density.
 */
private fun GraphicsLayerScope.translateLayerY() {
    translationY = -spacing.toPx()
}

/**
 * Shifts the layer left by the offset unit, converted to pixels at draw time.
 */
private fun GraphicsLayerScope.translateLayerX() {
    translationX = -offset.toPx()
}

/** The event's play name on a label, above the event text. */
@Composable
fun EventTypeTag(modifier: Modifier, text: String) {
    GameLabel(modifier) { Text(text, style = MaterialTheme.typography.h5) }
}

/**
 * Gives InnerBottomCard a Box that takes the caller's size and pins the content to the top-start
 * corner.
 */
@Composable
fun BottomCardView(
    modifier: Modifier,
    event: Event,
    eventTextVisible: Boolean
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        InnerBottomCard(event, eventTextVisible)
    }
}

@Composable
fun InnerBottomCard(
    event: Event,
    eventTextVisible: Boolean
) {
    Box(modifier = Modifier, contentAlignment = Alignment.Center) {

        // FillBounds stretches the frame to the Box's exact size, ignoring aspect ratio, so it
        // matches the 0.8-height panel.
        Image(
            painterResource( R.drawable.event_play_frame),
            null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )

        // AnimatedVisibility already gates this panel. This check also keeps the content empty
        // whenever the caller passes false.
        if (eventTextVisible) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A play with no entry in playNameMap gets an empty label instead of failing.
                EventTypeTag(Modifier.graphicsLayer { translateLayerY() }, playNameMap[event.play] ?: "")

                // When getEventAward(event, true) contains an adventure skill, the first such
                // skill's colored description replaces showText. Otherwise showText is styled with
                // the same h5 span style.
                val t = getEventAward(event, true).skills.firstOrNull { it.isAdventure }?.run {
                    getRealDescColorful(MaterialTheme.typography.h5.toSpanStyle())
                } ?: event.showText.toSkillAnnotatedString(MaterialTheme.typography.h5.toSpanStyle())
                // weight(1F, false) lets long text shrink and scroll, leaving room for the
                // condition row and the button below.
                Text(
                    t,
                    modifier = Modifier.fillMaxWidth().weight(1F,false).padding(horizontal = spacing).verticalScroll(rememberScrollState()),
                    style = MaterialTheme.typography.h5,
                )

                // A condition of 0 shows no condition row, and special plays never show one.
                if (event.isSpecialPlay().not() && event.condition != 0){
                    EventConditionLayout(event = event, itemSize = ItemSize.Small, color = Color.White)
                }

                // The enabled state comes from checkEventCondition(event, false), evaluated when
                // this composes.
                gameButton(
                    text = stringResource( R.string.do_select),
                    size = ButtonSize.MediumMinus,
                    enabled = checkEventCondition(event, false),
                    color = ButtonColor.Orange,
                    onClick = {
                        selectEvent(event)
                    }
                )
                Spacer(Modifier.size(spacing))
            }
        }
    }
}

@Composable
fun SingleCardBack(modifier: Modifier, resId: Int) {
    // Clips the card-back image to rounded corners whose radius is the spacing unit.
    Image(
        painter = painterResource(resId),
        contentDescription = null,
        modifier = modifier.then(Modifier.clip(RoundedCornerShape(spacing)))
    )
}

@Composable
fun SingleEventCard(
    cardSize: CardSize,
    event: Event,
    modifier: Modifier = Modifier
) {

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // This is remembered without a key, so one controller is reused across events. The effect
        // below resets it to the front for each new id.
        val flippableController = remember { mutableStateOf(FlippableController()) }

        // Keying on event.id resets the flag to false at once when the event changes, before the
        // effect runs.
        val eventTextVisible = remember(event.id) { mutableStateOf(false) }

        val unitFlippable = flippableController

        // A new event.id cancels any sequence still waiting in delay and starts over.
        LaunchedEffect(event.id) {
            eventTextVisible.value = false // Initially hidden

            unitFlippable.value.flipToFront()

            // Example: if delayTime is 250, the text appears at about 300 ms and the first
            // flipToBack runs at about 550 ms.
            delay(300)
            eventTextVisible.value = true

            // Flip to the event side after a random delay
            val delayTime = RANDOM.nextIntClosure(100, 600)
            delay(delayTime.toLong())
            unitFlippable.value.flipToBack()

            // flipToBack is issued again 300 ms later. In the example that is at about 850 ms, and
            // 300 is also the duration given to Flippable.
            delay(300)
            unitFlippable.value.flipToBack()
        }


        // Top card view
        TopCardView(
            event,
            cardSize,
            unitFlippable.value,
            eventTextVisible.value
        )

        // Bottom card view
        AnimatedVisibility(
            visible = eventTextVisible.value,
            modifier = Modifier.size(cardSize.width, cardSize.height * 0.8f),
        ) {
            // This uses the same size as the AnimatedVisibility box, so the frame fills the whole
            // animated area.
            BottomCardView(
                modifier = Modifier.size(cardSize.width, cardSize.height * 0.8f),
                event = event,
                eventTextVisible.value
            )
        }
    }
}

@Composable
fun TopCardView(
    event: Event,
    cardSize: CardSize,
    flipControl: FlippableController,
    eventTextVisible: Boolean
) {
    // While the text is hidden, a Spacer of full card size keeps the layout fixed. The panel below
    // therefore does not jump when the card appears.
    if (eventTextVisible) {
        ShadowedView(
            Modifier.graphicsLayer { translateLayerX() },
            cardSize
        ) {
            // The front side shows the card back image, the back side shows the event
            Flippable(
                {
                    SingleCardBack(Modifier.size(cardSize.width, cardSize.height), R.drawable.card_back)
                },
                {
                    ClickExpandLayout {
                        // Events where isBad() is true get the dark panel color; all others are
                        // white.
                        CommonCard(
                            Modifier,
                            cardSize,
                            event.name,
                            event.pic,
                            color = if (event.isBad()) ColorPalette.panelDark else Color.White
                        )
                    }
                },
                flipControl,
                Modifier.size(cardSize.width, cardSize.height),
                Alignment.TopCenter,
                300,
                false,
                true,
                false,
                flipAnimationType = FlipAnimationType.HORIZONTAL_CLOCKWISE
            ) { }
        }
    } else {
        Spacer(Modifier.size(cardSize.width, cardSize.height))
    }
}
