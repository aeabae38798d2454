/*
 * Holds app-wide Compose state in one singleton: each property is a mutableStateOf holder, so a
 * composable that reads its value is recomposed when any code assigns a new one. There are no
 * methods; components share work only by writing and reading these holders. For example,
 * ReliveManager sets dialogState to show an alert, and the snack helpers write toastMessage. Every
 * nullable holder starts at null and the rest start as false, an empty list or an empty string.
 * Because the object is global, a holder written by one screen stays set until some code changes
 * it.
 */
package app.battle

import account.GameSave
import android.graphics.Bitmap
import androidx.compose.runtime.mutableStateOf
import com.pelsalio.core.model.ally.Ally
import com.pelsalio.core.model.buff.Buff
import com.pelsalio.core.model.event.Event
import com.pelsalio.core.model.role.Role
import com.pelsalio.core.model.sell.Award
import com.pelsalio.core.model.sell.Gift
import com.pelsalio.core.model.skill.Skill
import com.pelsalio.core.model.skin.Skin
import com.pelsalio.core.model.story.Story
import com.pelsalio.core.model.talent.Talent
import com.pelsalio.core.model.tcg.TcgCard
import com.pelsalio.core.model.unlock.Unlock
import dialog.CommonAlert
import dialog.SelectAllyData
import selection.SelectionData

/**
 * Shared global UI state holders that any component can read or mutate.
 */
object GameUiState {

    val gift = mutableStateOf<Gift?>(null)

    val dialogText = mutableStateOf<String?>(null)

    /**
     * Stores a function value rather than data. It is nullable, so a reader must check for null
     * before calling it, and assigning a new lambda replaces the previous one.
     */
    val onDismiss = mutableStateOf<(() -> Unit)?>(null)

    val bannerVisible = mutableStateOf(false)

    val warPass2UnlockVisible = mutableStateOf(false)

    val settingsVisible = mutableStateOf(false)

    val shopOpen = mutableStateOf(false)

    val selectedRole = mutableStateOf<Role?>(null)

    val selectedSkill = mutableStateOf<Skill?>(null)

    val pendingSkill = mutableStateOf<Skill?>(null)

    val leftAlly = mutableStateOf<Ally?>(null)

    val rightAlly = mutableStateOf<Ally?>(null)

    val focusedSkill = mutableStateOf<Skill?>(null)

    val talent = mutableStateOf<Talent?>(null)

    /**
     * Compose notices only a new assignment to value, not changes inside a list. Updates must
     * therefore replace the whole List, for example availableRoles.value = roles + role, for
     * readers to recompose.
     */
    val availableRoles = mutableStateOf<List<Role>>(emptyList())

    val selectedRoles = mutableStateOf<List<Role>>(emptyList())

    val rewardAward = mutableStateOf<Award?>(null)

    val musicOn = mutableStateOf(false)

    val soundOn = mutableStateOf(false)

    val vibrationOn = mutableStateOf(false)

    /**
     * Null while no buff is shown; otherwise the buff and the role that carries it.
     */
    val buffRolePair = mutableStateOf<Pair<Buff, Role>?>(null)

    /** Text of the snack message currently shown. */
    val toastMessage = mutableStateOf("")

    val hintShown = mutableStateOf(false)

    val tipShown = mutableStateOf(false)

    val titleText = mutableStateOf("")

    val selectedTcgCard = mutableStateOf<TcgCard?>(null)

    val pendingAward = mutableStateOf<Award?>(null)

    val dailyAward = mutableStateOf<Award?>(null)

    val weeklyAward = mutableStateOf<Award?>(null)

    val ready = mutableStateOf(false)

    val locked = mutableStateOf(false)

    val completed = mutableStateOf(false)

    val failed = mutableStateOf(false)

    val playing = mutableStateOf(false)

    val recording = mutableStateOf(false)

    val panelState = mutableStateOf<SelectAllyData?>(null)

    /** Filter and action applied to allies. */
    val allyCallbackPair = mutableStateOf<Pair<(Ally) -> Boolean, (Ally) -> Unit>?>(null)

    /** Filter and action applied to skills. */
    val skillCallbackPair = mutableStateOf<Pair<(Skill) -> Boolean, (Skill) -> Unit>?>(null)

    /**
     * Has the same shape as skillCallbackPair but is a separate holder, so two filter-and-action
     * pairs can be set at once without overwriting each other.
     */
    val skillCallbackPair2 = mutableStateOf<Pair<(Skill) -> Boolean, (Skill) -> Unit>?>(null)

    val collapsed = mutableStateOf(false)

    val expanded = mutableStateOf(false)

    val enabled = mutableStateOf(false)

    val selected = mutableStateOf(false)

    val eventStart = mutableStateOf<Event?>(null)

    val eventEnd = mutableStateOf<Event?>(null)

    val eventSkip = mutableStateOf<Event?>(null)

    val eventReplay = mutableStateOf<Event?>(null)
    // The event whose battle is on; the guide waits while there is one.
    val battleState = mutableStateOf<Event?>(null)

    val bonusAward = mutableStateOf<Award?>(null)

    val selectionA = mutableStateOf<SelectionData?>(null)

    val autoPlay = mutableStateOf(false)

    val selectionB = mutableStateOf<SelectionData?>(null)

    val selectionC = mutableStateOf<SelectionData?>(null)

    val currentStory = mutableStateOf<Story?>(null)

    val premium = mutableStateOf(false)

    val currentSkin = mutableStateOf<Skin?>(null)

    val dailyDone = mutableStateOf(false)

    val eventActive = mutableStateOf(false)

    val tutorialDone = mutableStateOf(false)

    val networkReady = mutableStateOf(false)

    val privacyAccepted = mutableStateOf(false)

    val currentUnlock = mutableStateOf<Unlock?>(null)

    val levelCleared = mutableStateOf(false)

    val dialogStateHolder = mutableStateOf<GameSave?>(null)

    val currentBitmap = mutableStateOf<Bitmap?>(null)

    val rewardClaimed = mutableStateOf(false)

    /** Alert dialog currently shown, or null when none. */
    val dialogState = mutableStateOf<CommonAlert?>(null)

    val skillCallback = mutableStateOf<((Skill) -> Unit)?>(null)

    /**
     * This holder is also exposed below as onSkillSelected, which refers to this same MutableState
     * object. A value assigned through either name is what both names read.
     */
    val skillCallback2 = mutableStateOf<((Skill) -> Unit)?>(null)

    /** The event page's skill pick; the same holder the skill picker dialog reads. */
    val onSkillSelected = skillCallback2

    /**
     * Unlike the nullable callbacks, this one starts as a no-op lambda, so callers can invoke it
     * directly without a null check. Assigning a new lambda replaces the default.
     */
    val onSkillChanged = mutableStateOf<(Skill) -> Unit>({})
}
