/*
 * Holds the body of each navigation destination as a composable extension on AnimatedContentScope
 * that receives the NavBackStackEntry, which is the content shape Navigation Compose's
 * composable() takes. Because these are vals of an object, each lambda is created once, on first
 * access to ComposableSingletons, and the same instance is returned after that. A body does one of
 * four things: it reuses an instance declared elsewhere, calls a screen function directly, calls a
 * route object's Content, or calls a destination's render method.
 */
package app.dalnora

import app.about.UserShareGameScreen
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import lorvidor.ui.LorviDorScreen
import pvp.ui.PvpEntryScreen
import screen.rank.RankScreen

/**
 * Composable contents of the game's navigation destinations, each named after its Compose group key.
 */
object ComposableSingletons {
  /**
   * This is assigned the existing singleton, not a new lambda, so the property and
   * GameActivityLambdaNeg1653553705.instance are the same object; changing what this destination
   * shows means editing that type.
   */
  val lambdaNeg1653553705: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg1653553705.instance
  /**
   * The referenced type's suffix does not match this property's number, so pair properties with
   * their bodies by the assignment, not by the name.
   */
  val lambda8520718: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda414.instance
  val lambdaNeg953104497: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg953104497.instance
  val lambdaNeg1914729712: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg1914729712.instance
  /**
   * with(NavRouteFirst) makes that object an implicit receiver, so Content(it) resolves against it
   * while the AnimatedContentScope receiver stays in scope; it is the back-stack entry.
   */
  val lambda1418612369: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      { with(NavRouteFirst) { Content(it) } }
  val lambda456987154: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda418.instance
  val lambdaNeg504638061: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg504638061.instance
  val lambdaNeg1466263276: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg1466263276.instance
  /**
   * Neither the scope nor the entry is passed on, so RankScreen gets no route arguments from this
   * back-stack entry.
   */
  val lambda1867078805: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    RankScreen()
  }

  val lambda905453590: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda428.instance
  val lambdaNeg458400668: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg458400668.instance
  val lambdaNeg1420025883: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg1420025883.instance
  /**
   * Like the RankScreen entry, this drops both receiver and entry before calling
   * UserShareGameScreen.
   */
  val lambda1913316198: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    UserShareGameScreen()
  }

  val lambda951690983: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda432.instance
  /**
   * Unlike the with-based routes, this passes the scope explicitly as this, so render takes the
   * AnimatedContentScope as an ordinary parameter together with the entry.
   */
  val lambdaNeg9934232: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      { MoreDestination.instance.render(this, it) }
  val lambdaNeg971559447: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg971559447.instance
  val lambdaNeg1933184662: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg1933184662.instance
  val lambda1400157419: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda1400157419.instance
  /**
   * This also ignores the back-stack entry, and LorviDorScreen() is called with no
   * arguments.
   */
  val lambda438532204: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    LorviDorScreen()
  }

  /**
   * This follows the same pattern as the MoreDestination entry and hands both scope and entry to
   * render, whereas the LorviDorScreen property above discards them.
   */
  val lambdaNeg523093011: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      { LorviDor2Destination.instance.render(this, it) }
  val lambdaNeg204011261: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg204011261.instance
  val lambdaNeg1165636476: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda440.instance
  val lambdaNeg2127261691: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg2127261691.instance
  val lambda1206080390: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda1206080390.instance
  /**
   * PvpEntryScreen is called without the entry, so nothing from the route reaches it here.
   */
  val lambda244455175: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) = {
    PvpEntryScreen()
  }

  val lambdaNeg717170040: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg717170040.instance
  val lambdaNeg1678795255: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda445.instance
  /**
   * This uses the same receiver pattern as NavRouteFirst. The properties don't reference one
   * another, so it doesn't matter that NavRouteThird is declared before NavRouteSecond.
   */
  val lambda1654546826: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      { with(NavRouteThird) { Content(it) } }
  val lambda692921611: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda447.instance
  val lambdaNeg268703604: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg268703604.instance
  val lambda50378146: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda50378146.instance
  val lambdaNeg911247069: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg911247069.instance
  val lambdaNeg1872872284: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg1872872284.instance
  /**
   * Content is looked up on NavRouteSecond through with, and the entry is passed straight through.
   */
  val lambda1460469797: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      { with(NavRouteSecond) { Content(it) } }
  val lambda498844582: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambda453.instance
  val lambdaNeg462780633: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg462780633.instance
  /**
   * Like the other instance-backed properties, this holds a shared object and creates nothing per
   * composition.
   */
  val lambdaNeg1424405848: (@Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
      GameActivityLambdaNeg1424405848.instance
}
