/*
 * Shows one award row for each adventure property that is not zero, always in the order science,
 * politics, military, religion, commerce, art, population. Each row is paired with a check of
 * whether the team's current value for that property is at least the shown amount. The has*
 * helpers read TeamManager.advPropsState, cast it to AdventureProps and compare with >=. A
 * positive value gets a leading plus sign, and a negative value keeps its own minus.
 */
package screen.equip

import app.game.TeamManager
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.core.model.property.AdventureProps
import dialog.AwardUIParam
import dialog.defaultItemParams
import dialog.InnerAwardItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * 属性列表
 * 数值为0的属性不显示
 */
@Composable
fun DropPropertyLine(
    props: AdventureProps,
    itemParams: AwardUIParam = defaultItemParams,
) {
    // takeIf turns 0 into null, so that property renders nothing. For example, science 3 shows
    // "+3" and science -2 shows "-2".
    props.science.takeIf { it != 0 }?.let {
        // Only the science row passes a copy of itemParams; every other row passes the same
        // instance.
        InnerAwardItem(
            name = stringResource(R.string.role_prop1),
            icon = R.drawable.player_attribute_1,
            text = (if (it > 0) "+" else "") + it,
            param = itemParams.copy(),
        ) { hasScience(it) }
    }
    props.politics.takeIf { it != 0 }?.let {
        InnerAwardItem(
            name = stringResource(R.string.role_prop2),
            icon = R.drawable.player_attribute_2,
            text = (if (it > 0) "+" else "") + it,
            param = itemParams,
        ) { hasPolitics(it) }
    }
    props.military.takeIf { it != 0 }?.let {
        InnerAwardItem(
            name = stringResource(R.string.role_prop3),
            icon = R.drawable.player_attribute_3,
            text = (if (it > 0) "+" else "") + it,
            param = itemParams,
        ) { hasMilitary(it) }
    }
    props.religion.takeIf { it != 0 }?.let {
        InnerAwardItem(
            name = stringResource(R.string.role_prop4),
            icon = R.drawable.player_attribute_4,
            text = (if (it > 0) "+" else "") + it,
            param = itemParams,
        ) { hasReligion(it) }
    }
    props.commerce.takeIf { it != 0 }?.let {
        InnerAwardItem(
            name = stringResource(R.string.role_prop5),
            icon = R.drawable.player_attribute_5,
            text = (if (it > 0) "+" else "") + it,
            param = itemParams,
        ) { hasCommerce(it) }
    }
    props.art.takeIf { it != 0 }?.let {
        InnerAwardItem(
            name = stringResource(R.string.role_prop6),
            icon = R.drawable.player_attribute_6,
            text = (if (it > 0) "+" else "") + it,
            param = itemParams,
        ) { hasArt(it) }
    }
    // Population comes last, so its row renders after all the others.
    props.population.takeIf { it != 0 }?.let {
        InnerAwardItem(
            name = stringResource(R.string.role_prop7),
            icon = R.drawable.player_attribute_7,
            text = (if (it > 0) "+" else "") + it,
            param = itemParams,
        ) { hasPopulation(it) }
    }
}

/**
 * True when the team's military is at least critical. For example, military 5 against 5 is true
 * and against 6 is false. The state must hold an AdventureProps, or the cast throws.
 */
fun hasMilitary(critical: Int) =
    (TeamManager.advPropsState.value as AdventureProps).military >= critical
fun hasReligion(critical: Int) =
    (TeamManager.advPropsState.value as AdventureProps).religion >= critical
fun hasCommerce(critical: Int) =
    (TeamManager.advPropsState.value as AdventureProps).commerce >= critical
fun hasArt(critical: Int) =
    (TeamManager.advPropsState.value as AdventureProps).art >= critical
fun hasPopulation(critical: Int) =
    (TeamManager.advPropsState.value as AdventureProps).population >= critical
/**
 * Uses the same >= test as the other helpers, so a negative critical such as -2 is met by science
 * -2 or higher.
 */
fun hasScience(critical: Int) =
    (TeamManager.advPropsState.value as AdventureProps).science >= critical
fun hasPolitics(critical: Int) =
    (TeamManager.advPropsState.value as AdventureProps).politics >= critical
