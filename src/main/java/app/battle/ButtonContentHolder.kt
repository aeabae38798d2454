package app.battle

/** Runs a battle-screen button's action on the shared view model. */
object ButtonContentHolder {
    fun runAction(action: BattleViewModel.() -> Unit) = SettingsHolder.instance.action()

    // The holder keeps nothing between games, so loading the game data has nothing to reset.
    fun initState() {}
}
