/*
 * Starts a background root check unless either of two UI state flags is already set. It launches
 * an IO-dispatched loop on the global scope and returns at once. Each round waits one second,
 * builds a fresh RootBeer checker and runs seven checks; any hit shows a notice, waits two seconds
 * and exits the process. Otherwise it sleeps five seconds, so rounds come roughly every six
 * seconds plus check time for as long as the process lives.
 */
package app.startup

import app.battle.GameUiState
import app.battle.SnackMessages
import app.navigation.AppExit
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RootDetectionTask : JobContent<GameApp> {
    override suspend fun execute(app: GameApp) {
        if ("hykbProductChina".contains("Lite")) {
            return
        }
        if (!GameUiState.hintShown.value && !GameUiState.tipShown.value) {
            GameApp.globalScope.launch {
                async(Dispatchers.IO) {
                    // Periodically check for root; on detection show a notice and exit
                    while (true) {
                        delay(1000)
                        val beerbot = RootBeer(GameApp.instance)
                        if (beerbot.checkForBinary("su") || beerbot.checkForDangerousProps() ||
                            beerbot.checkForRWPaths() || beerbot.detectTestKeys() ||
                            beerbot.checkSuExists() || beerbot.checkForRootNative() ||
                            beerbot.checkForMagiskBinary()
                        ) {
                            SnackMessages.showSnackMessage(app.getString(R.string.root_tips))
                            delay(2000)
                            AppExit.exitProcess()
                        }
                        delay(5000)
                    }
                }
            }
        }
    }
}
