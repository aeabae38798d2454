/*
 * Shows a scrollable hero dialog while the shared flag is true, listing one HeroBar per entry of
 * TeamManager.carriedSkills. Dismissing it clears the flag, which drops this branch from
 * composition and so disposes the effect registered on entry, running HeroDialogDisposable.
 */
package dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import app.game.TeamManager
import theme.Dimens

@Composable
fun HeroDialog(showDungeon: MutableState<Boolean>) {
  if (showDungeon.value) {
    // Keyed on Unit, the effect is set up once each time the flag turns true and disposed once
    // when it turns false, not on every recomposition.
    DisposableEffect(Unit) {
      HeroDialogDisposable()
    }
    val title = stringResource(R.string.hero)
    // Remembered against the state object so recompositions reuse one lambda; it only flips the
    // flag and leaves cleanup to the effect.
    val dismiss = remember(showDungeon) { { showDungeon.value = false } }
    CommonDialog(
      title = title,
      onDismiss = dismiss,
      content = {
        val scroll = rememberScrollState()
        Column(
          modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.contentPadding)
            .verticalScroll(scroll),
          verticalArrangement = Arrangement.Top,
          horizontalAlignment = Alignment.CenterHorizontally,
        ) {
          Spacer(modifier = Modifier.size(Dimens.contentPadding))
          // Entries appear in list order, each followed by an item gap; an empty list leaves only
          // the two padding spacers.
          for (element in TeamManager.carriedSkills) {
            HeroBar(heroUi = element)
            Spacer(modifier = Modifier.size(Dimens.itemSpacing))
          }
          Spacer(modifier = Modifier.size(Dimens.contentPadding))
        }
      },
    )
  }
}
