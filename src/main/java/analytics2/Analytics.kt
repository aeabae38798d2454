/*
 * Offers one named entry point per app event, from page views and level progress to rewards,
 * purchases and ads, with the event's details passed as parameters. Every method body is empty, so
 * a call records nothing and returns at once.
 */
package analytics2

/**
 * Because this is a Kotlin object, callers use it directly with no instance or setup.
 */
object Analytics {
    fun trackPageView(route: String) {}
    fun trackAppLaunch() {}
    fun trackSessionEnd() {}
    fun trackOnboardingDone() {}
    fun trackTutorialSkip() {}
    fun trackSignIn() {}
    fun trackSignOut() {}
    fun trackGift(levelId: Int, stageId: Int) {}
    fun trackRating(score: Int, threshold: Int) {}
    fun trackLevelStart(levelId: Int, stageId: Int, rank: Int) {}
    fun trackLevelFail(levelId: Int) {}
    fun trackUnlock(mode: Int, stage: Int) {}
    fun trackBattleResult(result: Int, levelId: Int, turns: Int) {}
    fun trackStageReached(stage: Int) {}
    fun trackRewardClaimed(amount: Int) {}
    fun trackDailyReward(day: Int, amount: Int, total: Int) {}
    fun trackShare(type: Int, id: Int) {}
    fun trackAdClick(adId: String) {}
    fun trackPurchase(purchaseId: String, price: Double, count: Int) {}
    fun trackItemUsed(itemId: Int) {}
    fun trackCoinsSpent(amount: Int) {}
    fun trackPause() {}
}
