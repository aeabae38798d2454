/*
 * Draws a Property as a column of up to eight stat rows, each a PropertyItem fed by lambdas for
 * the shown value, the difference from compareProperty and a tooltip string. Every row is guarded
 * twice: by its fixed index against the half-open range, and by a zero check that unlimit can
 * bypass. When compareProperty is left at its default of this, every delta works out to zero. The
 * four rate rows pass percent = true, while the others pass false.
 */
package screen.equip

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.model.property.Property
import fortune.PropertyItem
import kotlin.math.max

// Shows the attributes whose index (1..8) lies in [rangeStart, rangeStop); zero values only when unlimit is set.
@Composable
fun Property.MainPropertyLine(
    compareProperty: Property = this,
    simple: Boolean = false,
    rangeStart: Int = 0,
    rangeStop: Int = 100,
    style: TextStyle = MaterialTheme.typography.body1,
    unlimit: Boolean = true,
) {
    // For example, rangeStart = 1 and rangeStop = 4 admit indices 1, 2 and 3, so only attack,
    // defense and hp appear. The defaults of 0 and 100 admit all eight rows. The simple flag is
    // passed through as showDelta.
    if (rangeStart<=1 && 1<rangeStop)  if(unlimit || attack!=0) PropertyItem(
        R.drawable.battle_attribute_1,
        { max(0.0, attack.toDouble()) },
        { attack.toDouble() - compareProperty.attack },
        { GameApp.instance.getWrapString(R.string.attack_tips) },
        stringResource(R.string.attack),
        percent = false,
        showDelta = simple,
        backgroundRes = R.drawable.card_attribute_frame2,
        style = style
    )

    // Only the first entry of defenses is read. first() throws on an empty collection, so defenses
    // must hold at least one entry whenever this row is in range. The value is converted with
    // toInt() before the zero check, the display and the comparison.
    if (rangeStart<=2 && 2 < rangeStop) if (unlimit || defenses.first().toInt()!=0) PropertyItem(
        R.drawable.battle_attribute_2,
        { max(0.0, defenses.first().toInt().toDouble()) },
        { defenses.first().toInt() - compareProperty.defenses.first().toDouble() },
        { GameApp.instance.getWrapString(R.string.defense_tips) },
        stringResource(R.string.defense),
        percent = false,
        showDelta = simple,
        backgroundRes = R.drawable.card_attribute_frame2,
        style = style
    )

    // Unlike the other rows, hp is not clamped with max(0.0, ...), so a negative hp is displayed
    // as it is.
    if (rangeStart<=3 && 3 < rangeStop) if (unlimit || hp != 0 ) PropertyItem(
        R.drawable.battle_attribute_3,
        { hp.toDouble() },
        { hp.toDouble() - compareProperty.hp },
        { GameApp.instance.getWrapString(R.string.hp_tips) },
        stringResource(R.string.hp),
        percent = false,
        showDelta = simple,
        backgroundRes = R.drawable.card_attribute_frame2,
        style = style

    )

    // The zero test is an exact comparison with 0.0, so any nonzero rate, however small, shows
    // this row even when unlimit is false.
    if (rangeStart<=4 && 4 < rangeStop) if (unlimit || realFatalRate !=0.0) PropertyItem(
        R.drawable.battle_attribute_4,
        { max(0.0, realFatalRate) },
        {
           // The delta is positive when this property is higher, for example 0.15 against 0.10
           // gives 0.05. It is not clamped, so it can be negative even though the displayed value
           // is held at zero or above.
           realFatalRate - compareProperty.realFatalRate
        },
        { GameApp.instance.getWrapString(R.string.fatal_rate_tips) },
        stringResource(R.string.fatal_rate),
        percent = true,
        showDelta = simple,
        backgroundRes = R.drawable.card_attribute_frame2,
        style = style

    )

    if (rangeStart<=5 && 5 < rangeStop) if (unlimit || realFatalDamage !=0.0) PropertyItem(
        R.drawable.battle_attribute_5,
        { max(0.0, realFatalDamage) },
        {
            realFatalDamage - compareProperty.realFatalDamage
               },
        { GameApp.instance.getWrapString(R.string.fatal_damage_tips) },
        stringResource(R.string.fatal_damage),
        percent = true,
        showDelta = simple,
        backgroundRes = R.drawable.card_attribute_frame2,
        style = style
    )

    if (rangeStart<=6 && 6 < rangeStop) if (unlimit || realDodgeRate !=0.0) PropertyItem(
        R.drawable.battle_attribute_6,
        { max(0.0, realDodgeRate) },
        {
            realDodgeRate - compareProperty.realDodgeRate
               },
        { GameApp.instance.getWrapString(R.string.dodge_tips) },
        stringResource(R.string.dodge),
        percent = true,
        showDelta = simple,
        backgroundRes = R.drawable.card_attribute_frame2,
        style = style
    )

    if (rangeStart<=7 && 7 < rangeStop) if (unlimit || realSuckBloodRate !=0.0) PropertyItem(
        R.drawable.battle_attribute_7,
        { max(0.0, realSuckBloodRate) },
        {
            realSuckBloodRate - compareProperty.realSuckBloodRate
               },
        { GameApp.instance.getWrapString(R.string.suck_blood_tips) },
        stringResource(R.string.suck_blood),
        percent = true,
        showDelta = simple,
        backgroundRes = R.drawable.card_attribute_frame2,
        style = style
    )

    // Speed has index 8, so rangeStop must be at least 9 for this row to appear.
    if (rangeStart<=8 && 8 < rangeStop) if (unlimit || speed!=0) PropertyItem(
        R.drawable.battle_attribute_8,
        { max(0.0, speed.toDouble()) },
        { speed.toDouble() - compareProperty.speed },
        { GameApp.instance.getWrapString(R.string.speed_tips) },
        stringResource(R.string.speed),
        percent = false,
        showDelta = simple,
        backgroundRes = R.drawable.card_attribute_frame2,
        style = style
    )


}
