package app.screen.background

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import app.navigation.VersionInfo
import com.pelsalio.chuanqirensheng.R
import theme.Dimens

/** Lower-case and object forms of the screen frame, the tab row, the setting column and the bar. */
@Composable
fun gameBackground(
    bottomBarPadding: Boolean = true,
    backgroundRes: Int? = null,
    title: String = "",
    headShotRes: Int? = null,
    headShotOnClick: (() -> Unit)? = null,
    color: Color? = null,
    hasCloseButton: Boolean = true,
    hasTopBar: Boolean = true,
    content: @Composable BoxScope.() -> Unit = {},
) = GameBackground(bottomBarPadding, backgroundRes, title, headShotRes, headShotOnClick, color, hasCloseButton, hasTopBar, content)

object GameBackground {
    @Composable
    fun gameBackground(
        bottomBarPadding: Boolean = true,
        backgroundRes: Int? = null,
        title: String = "",
        color: Color? = null,
        hasCloseButton: Boolean = true,
        hasTopBar: Boolean = true,
        content: @Composable BoxScope.() -> Unit = {},
        // The event screen passes 0, the id of no drawable, while no event is selected: no picture then.
    ) = GameBackground(bottomBarPadding, backgroundRes?.takeIf { it != 0 }, title, null, null, color, hasCloseButton, hasTopBar, content)

    @Composable
    fun titleCloseButton(modifier: Modifier = Modifier, onBackPressed: () -> Unit) = TitleCloseButton(modifier, onBackPressed)
}

@Composable
fun navigationTab(pagerState: PagerState, tabs: List<String>, status: List<Boolean> = List(tabs.size) { false }) =
    NavigationTab(pagerState, tabs, status)

object NavigationTab {
    @Composable
    fun navigationTab(pagerState: PagerState, tabs: List<String>, notificationDots: List<Boolean> = List(tabs.size) { false }) =
        NavigationTab(pagerState, tabs, notificationDots)
}

/** A progress bar drawn with [lineRes] as the fill; [progress] of [max] is filled and written on it. */
@Composable
fun RoleHpBar(
    modifier: Modifier = Modifier,
    progress: Int,
    max: Int,
    lineRes: Int = R.drawable.cheat_level_line,
    labelColor: Color = Color.White,
    labelStyle: TextStyle = MaterialTheme.typography.body1,
) = CommonBar(modifier, progress, max, fillRes = lineRes, textColor = labelColor, textStyle = labelStyle)

/** A label plate with its content centred on it; by default as wide as its parent, so content can sit at its end. */
@Composable
fun GameLabel(modifier: Modifier = Modifier.fillMaxWidth(), content: @Composable BoxScope.() -> Unit) {
    Box(modifier, contentAlignment = Alignment.Center, propagateMinConstraints = true) {
        Image(painterResource(R.drawable.common_label), null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
        Box(Modifier.padding(horizontal = Dimens.paddingMedium), contentAlignment = Alignment.Center, content = content)
    }
}

/** The long form of [GameLabel]. */
@Composable
fun GameLabelL(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    Box(modifier, contentAlignment = Alignment.Center) {
        Image(painterResource(R.drawable.common_frame_long), null, Modifier.matchParentSize(), contentScale = ContentScale.FillBounds)
        Box(Modifier.padding(horizontal = Dimens.paddingLarge), contentAlignment = Alignment.Center, content = content)
    }
}

/** A one-line text field on the input frame. */
@Composable
fun InputField(text: String, onValueChange: (String) -> Unit) {
    BasicTextField(
        value = text,
        onValueChange = onValueChange,
        singleLine = true,
        textStyle = MaterialTheme.typography.h3.copy(color = Color.White, textAlign = TextAlign.Center),
        cursorBrush = SolidColor(Color.White),
        decorationBox = decoratedTextFieldFrame,
    )
}

/** The diamond and key counts at the top of a dialog. */
@Composable
fun DialogTopBar(modifier: Modifier = Modifier, enableClick: Boolean = false, isDrawBox: Boolean = false) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        CurrentDiamondPoint(Modifier, enableClick, isDrawBox)
        CurrentKeyPoint(Modifier, enableClick, isDrawBox)
    }
}

/** Shows its content small; a tap enlarges it and a second tap shrinks it again. */
@Composable
fun ClickExpandLayout(modifier: Modifier = Modifier, content: @Composable BoxScope.() -> Unit) {
    val expanded = remember { mutableStateOf(false) }
    val scale = animateFloatAsState(if (expanded.value) 1.3f else 1f, label = "expand")
    Box(modifier.scale(scale.value).clickable { expanded.value = !expanded.value }, contentAlignment = Alignment.Center, content = content)
}

/** The app's version name, as "V.1.2.3". */
@Composable
fun VersionTag(modifier: Modifier = Modifier) {
    Text("V." + VersionInfo.getVersionName(), modifier, style = MaterialTheme.typography.h2)
}
