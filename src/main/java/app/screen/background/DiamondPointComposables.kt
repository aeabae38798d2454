/*
 * Turns each renderer in this package into a stored composable lambda, so a caller can pass a
 * ready-made slot to a Box or to AnimatedContent without writing the with-block. Icon and title
 * slots take a BoxScope receiver. Number slots take an AnimatedContentScope receiver plus the Int
 * target value.
 */
package app.screen.background

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

object DiamondPointComposables {
    /**
     * with(...) puts the object in scope so its member extension render() can bind to this
     * lambda's BoxScope receiver. Without it, render() cannot be called from outside the object.
     */
    val switchWarPassText: @Composable BoxScope.() -> Unit = { with(SwitchWarPassText) { render() } }
    val explainIcon: @Composable BoxScope.() -> Unit = { with(ExplainIcon) { render() } }
    val shrunkNumberH4End: @Composable AnimatedContentScope.(Int) -> Unit = { with(ShrunkNumberH4End) { render(it) } }
    val gainDiamondIcon: @Composable BoxScope.() -> Unit = { with(GainDiamondIcon) { render() } }
    val shrunkNumberH4EndB: @Composable AnimatedContentScope.(Int) -> Unit = { with(ShrunkNumberH4EndB) { render(it) } }
    val realMoneyTitleIcon: @Composable BoxScope.() -> Unit = { with(RealMoneyTitleIcon) { render() } }
    val shrunkNumberH4EndAlt: @Composable AnimatedContentScope.(Int) -> Unit = { with(ShrunkNumberH4EndAlt) { render(it) } }
    val keyIcon: @Composable BoxScope.() -> Unit = { with(KeyIcon) { render() } }
    val numberH4EndAlt: @Composable AnimatedContentScope.(Int) -> Unit = { with(NumberH4EndAlt) { render(it) } }
    val numberH3Center: @Composable AnimatedContentScope.(Int) -> Unit = { with(NumberH3Center) { render(it) } }
    val shrunkNumberH3Center: @Composable AnimatedContentScope.(Int) -> Unit = { with(ShrunkNumberH3Center) { render(it) } }
    val numberH4End: @Composable AnimatedContentScope.(Int) -> Unit = { with(NumberH4End) { render(it) } }
}
