/*
 * Gives each of these routes its content as a lambda held in the instance of its own object, ready
 * to pass to navigation-compose's composable(). Each lambda runs with the AnimatedContentScope as
 * this and the NavBackStackEntry as it. Some call a screen directly and drop both; the others hand
 * both to a destination class's shared instance, whose render picks the screen. Of those renders,
 * only SellAllDestination's reads the entry, for its initTabIndex argument, so every other route
 * draws its screen without arguments.
 */
package app.dalnora

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.about.AboutShareRewardsScreen
import app.debug.DebugBattleScreen
import app.dice.CreateCountryScreen
import app.dice.LoginScreen
import app.sevenday.SevenDayScreen
import draw.DrawAllScreen
import feature.holiday.ui.HolidayScreen
import feature.sign.ui.SignScreen
import pvp.ui.PvpChooseEnemyScreen
import pvp.ui.PvpQuestContent
import screen.life.StoryScreen
import screen.rank.FamousScreen
import screen.setting.SettingScreen
import tower.ui.TowerAllScreen
import ui.quest.QuestScreen

/** Content of one navigation destination, as navigation-compose's composable() takes it. */
typealias DestinationContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/*
 * The destination contents that ComposableSingletons holds, one object per route of
 * registerRoutes, each rendering that route's screen.
 */
object GameActivityLambdaNeg1653553705 { val instance: DestinationContent = { LoginScreen() } }

object GameActivityLambda414 { val instance: DestinationContent = { CreateCountryScreen() } }

object GameActivityLambdaNeg953104497 {
    /**
     * The scope and entry are passed on as received; FortuneDestination's render reads neither.
     */
    val instance: DestinationContent = { FortuneDestination.instance.render(this, it) }
}

object GameActivityLambdaNeg1914729712 { val instance: DestinationContent = { StoryScreen() } }

object GameActivityLambda418 { val instance: DestinationContent = { SignScreen() } }

object GameActivityLambdaNeg504638061 {
    /**
     * The one route whose entry matters: SellAllDestination parses its initTabIndex string into
     * the opening tab, falling back to 0 when the argument is absent.
     */
    val instance: DestinationContent = { SellAllDestination.instance.render(this, it) }
}

object GameActivityLambdaNeg1466263276 { val instance: DestinationContent = { QuestScreen() } }

object GameActivityLambda428 { val instance: DestinationContent = { FamousScreen() } }

object GameActivityLambdaNeg458400668 {
    /**
     * AboutDestination shows AboutScreen, the about text inside the game frame.
     */
    val instance: DestinationContent = { AboutDestination.instance.render(this, it) }
}

object GameActivityLambdaNeg1420025883 {
    val instance: DestinationContent = { AboutShareRewardsScreen() }
}

object GameActivityLambda432 { val instance: DestinationContent = { SettingScreen() } }

object GameActivityLambdaNeg971559447 {
    val instance: DestinationContent = { EventSelectDestination.instance.render(this, it) }
}

object GameActivityLambdaNeg1933184662 {
    val instance: DestinationContent = { EventDetailDestination.instance.render(this, it) }
}

object GameActivityLambda1400157419 {
    /**
     * VipDestination's render ignores scope and entry, so this draws VipScreen exactly as a direct
     * call would.
     */
    val instance: DestinationContent = { VipDestination.instance.render(this, it) }
}

object GameActivityLambdaNeg204011261 {
    val instance: DestinationContent = { CheckinDestination.instance.render(this, it) }
}

object GameActivityLambda440 { val instance: DestinationContent = { SevenDayScreen() } }

object GameActivityLambdaNeg2127261691 {
    /**
     * CheapLotteryDestination and the ExpensiveLotteryDestination below each draw their lottery
     * screen with no arguments.
     */
    val instance: DestinationContent = { CheapLotteryDestination.instance.render(this, it) }
}

object GameActivityLambda1206080390 {
    val instance: DestinationContent = { ExpensiveLotteryDestination.instance.render(this, it) }
}

object GameActivityLambdaNeg717170040 {
    val instance: DestinationContent = { PvpSellDestination.instance.render(this, it) }
}

object GameActivityLambda445 { val instance: DestinationContent = { PvpChooseEnemyScreen() } }

object GameActivityLambda447 { val instance: DestinationContent = { PvpQuestContent() } }

object GameActivityLambdaNeg268703604 {
    val instance: DestinationContent = { PvpBattleDestination.instance.render(this, it) }
}

object GameActivityLambda50378146 { val instance: DestinationContent = { DrawAllScreen() } }

object GameActivityLambdaNeg911247069 {
    val instance: DestinationContent = { MelmeZoAllDestination.instance.render(this, it) }
}

object GameActivityLambdaNeg1872872284 { val instance: DestinationContent = { HolidayScreen() } }

object GameActivityLambda453 { val instance: DestinationContent = { TowerAllScreen() } }

object GameActivityLambdaNeg462780633 {
    /**
     * DebugDestination draws DebugScreen; the debug battle route below shows nothing.
     */
    val instance: DestinationContent = { DebugDestination.instance.render(this, it) }
}

/**
 * DebugBattleScreen has an empty body, so navigating here draws no content.
 */
object GameActivityLambdaNeg1424405848 { val instance: DestinationContent = { DebugBattleScreen() } }
