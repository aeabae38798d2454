/*
 * Builds a Compose view of up to seven adventure properties, each drawn as an icon row through
 * PropertyItem. Each property has three helpers: one reads the value from an AdventureProps, one
 * subtracts an equipment contribution, and one loads a tip string through GameApp.instance.
 * RolePropertyLine passes these helpers to PropertyItem as lambdas instead of precomputed numbers.
 * The rows always appear in a fixed order, science through population, matching positions one to
 * seven. The index window and the zero filter decide which rows are emitted.
 */
package screen.equip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import theme.Dimens
import fortune.PropertyItem
import com.pelsalio.core.model.property.AdventureProps
import com.pelsalio.core.model.property.EMPTY_ADV_PROPS

/**
 * Widens the integer field to Double, because PropertyItem takes Double values for every property.
 */
fun scienceValue(props: AdventureProps): Double = props.science.toDouble()

/**
 * Computes the value minus the equipment share. For example, science 12 with equipProps science 5
 * gives 7.0. The subtraction runs after conversion to Double, so it is done in floating point.
 */
fun scienceDelta(
	props: AdventureProps,
	equipProps: AdventureProps,
): Double = props.science.toDouble() - equipProps.science

/**
 * Looks up the science tip from its string resource through the application singleton. It needs no
 * props, so the tip is the same for every role.
 */
fun scienceTips(): String {
	return GameApp.instance.getWrapString(R.string.prop1_tips)
}


fun politicsValue(props: AdventureProps): Double = props.politics.toDouble()

fun politicsDelta(
	props: AdventureProps,
	equipProps: AdventureProps,
): Double = props.politics.toDouble() - equipProps.politics

fun politicsTips(): String {
	return GameApp.instance.getWrapString(R.string.prop2_tips)
}


fun militaryValue(props: AdventureProps): Double = props.military.toDouble()

fun militaryDelta(
	props: AdventureProps,
	equipProps: AdventureProps,
): Double = props.military.toDouble() - equipProps.military

fun militaryTips(): String {
	return GameApp.instance.getWrapString(R.string.prop3_tips)
}


fun religionValue(props: AdventureProps): Double = props.religion.toDouble()

fun religionDelta(
	props: AdventureProps,
	equipProps: AdventureProps,
): Double = props.religion.toDouble() - equipProps.religion

fun religionTips(): String {
	return GameApp.instance.getWrapString(R.string.prop4_tips)
}


fun commerceValue(props: AdventureProps): Double = props.commerce.toDouble()

fun commerceDelta(
	props: AdventureProps,
	equipProps: AdventureProps,
): Double = props.commerce.toDouble() - equipProps.commerce

fun commerceTips(): String {
	return GameApp.instance.getWrapString(R.string.prop5_tips)
}


fun artValue(props: AdventureProps): Double = props.art.toDouble()

fun artDelta(
	props: AdventureProps,
	equipProps: AdventureProps,
): Double = props.art.toDouble() - equipProps.art

fun artTips(): String {
	return GameApp.instance.getWrapString(R.string.prop6_tips)
}


fun populationValue(props: AdventureProps): Double = props.population.toDouble()

fun populationDelta(
	props: AdventureProps,
	equipProps: AdventureProps,
): Double = props.population.toDouble() - equipProps.population

fun populationTips(): String {
	return GameApp.instance.getWrapString(R.string.prop7_tips)
}


// A property row is shown when its index lies in [minIndex, maxIndex) and, unless showZero is set, its value is non-zero.
@Composable
fun AdventureProps.RolePropertyLine(
	equipProps: AdventureProps = EMPTY_ADV_PROPS,
	showHighlight: Boolean = false,
	showZero: Boolean = true,
	minIndex: Int = 0,
	maxIndex: Int = 100,
) {

	// Science sits at position 1. The default window of 0 to 100 admits all seven positions. With
	// minIndex 2 and maxIndex 5, only positions 2, 3 and 4 pass, which are politics, military and
	// religion.
	if (minIndex <= 1 && 1 < maxIndex && (showZero || science != 0)) {
		Row(
			verticalAlignment = Alignment.Top,
			horizontalArrangement = Arrangement.Start
		) {
			// The lambdas capture this receiver and equipProps, and PropertyItem decides when to
			// call them. The label comes from stringResource, so it is resolved during
			// composition. Delta display follows showHighlight.
			PropertyItem(
				R.drawable.player_attribute_1,
				{ scienceValue(this@RolePropertyLine) },
				{ scienceDelta(this@RolePropertyLine, equipProps) },
				{ scienceTips() },
				stringResource(R.string.role_prop1),
				showDelta = showHighlight
			)
			// The spacer sits inside the same Row, after the item, so it adds trailing space to
			// each emitted row only.
			Spacer(modifier = Modifier.size(Dimens.S1))
		}
	}

	if (minIndex <= 2 && 2 < maxIndex && (showZero || politics != 0)) {
		Row(
			verticalAlignment = Alignment.Top,
			horizontalArrangement = Arrangement.Start
		) {
			PropertyItem(
				R.drawable.player_attribute_2,
				{ politicsValue(this@RolePropertyLine) },
				{ politicsDelta(this@RolePropertyLine, equipProps) },
				{ politicsTips() },
				stringResource(R.string.role_prop2),
				showDelta = showHighlight
			)
			Spacer(modifier = Modifier.size(Dimens.S1))
		}
	}

	// With showZero false and military equal to 0, this row and its spacer are left out entirely,
	// and nothing takes its place.
	if (minIndex <= 3 && 3 < maxIndex && (showZero || military != 0)) {
		Row(
			verticalAlignment = Alignment.Top,
			horizontalArrangement = Arrangement.Start
		) {
			PropertyItem(
				R.drawable.player_attribute_3,
				{ militaryValue(this@RolePropertyLine) },
				{ militaryDelta(this@RolePropertyLine, equipProps) },
				{ militaryTips() },
				stringResource(R.string.role_prop3),
				showDelta = showHighlight
			)
			Spacer(modifier = Modifier.size(Dimens.S1))
		}
	}

	if (minIndex <= 4 && 4 < maxIndex && (showZero || religion != 0)) {
		Row(
			verticalAlignment = Alignment.Top,
			horizontalArrangement = Arrangement.Start
		) {
			PropertyItem(
				R.drawable.player_attribute_4,
				{ religionValue(this@RolePropertyLine) },
				{ religionDelta(this@RolePropertyLine, equipProps) },
				{ religionTips() },
				stringResource(R.string.role_prop4),
				showDelta = showHighlight
			)
			Spacer(modifier = Modifier.size(Dimens.S1))
		}
	}

	// Commerce is at position 5. It passes only when minIndex is 5 or less and maxIndex is greater
	// than 5.
	if (minIndex <= 5 && 5 < maxIndex && (showZero || commerce != 0)) {
		Row(
			verticalAlignment = Alignment.Top,
			horizontalArrangement = Arrangement.Start
		) {
			PropertyItem(
				R.drawable.player_attribute_5,
				{ commerceValue(this@RolePropertyLine) },
				{ commerceDelta(this@RolePropertyLine, equipProps) },
				{ commerceTips() },
				stringResource(R.string.role_prop5),
				showDelta = showHighlight
			)
			Spacer(modifier = Modifier.size(Dimens.S1))
		}
	}

	// Art is at position 6, so a window such as minIndex 0 and maxIndex 6 stops just before it.
	if (minIndex <= 6 && 6 < maxIndex && (showZero || art != 0)) {
		Row(
			verticalAlignment = Alignment.Top,
			horizontalArrangement = Arrangement.Start
		) {
			PropertyItem(
				R.drawable.player_attribute_6,
				{ artValue(this@RolePropertyLine) },
				{ artDelta(this@RolePropertyLine, equipProps) },
				{ artTips() },
				stringResource(R.string.role_prop6),
				showDelta = showHighlight
			)
			Spacer(modifier = Modifier.size(Dimens.S1))
		}
	}

	// Population is the last position. A maxIndex of 7 or less hides it, while any maxIndex of 8
	// or more includes it.
	if (minIndex <= 7 && 7 < maxIndex && (showZero || population != 0)) {
		Row(
			verticalAlignment = Alignment.Top,
			horizontalArrangement = Arrangement.Start
		) {
			PropertyItem(
				R.drawable.player_attribute_7,
				{ populationValue(this@RolePropertyLine) },
				{ populationDelta(this@RolePropertyLine, equipProps) },
				{ populationTips() },
				stringResource(R.string.role_prop7),
				showDelta = showHighlight
			)
			// This is the final row's trailing spacer. Each Row holds exactly one item plus its
			// spacer.
			Spacer(modifier = Modifier.size(Dimens.S1))
		}
	}
}
