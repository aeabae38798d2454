package app.screen.effect

// Getter forms of the effect states in FullScreenEffect.kt, and the effect each battle event flashes.

fun getDialogUpgradeEffect() = dialogUpgradeEffect
fun getNewTurnEffect() = newTurnEffect
fun getTurnNumber() = turnNumber
fun getStarupEffect() = starupEffect
fun getBattleWinEffect() = effect10
fun getBattleWonEffect() = effect10
fun getBattleFailedEffect() = effect11
fun getBattleLostEffect() = effect11
fun getTurnBeginEffect() = effect4
fun getLevelUpEffect() = effect9
