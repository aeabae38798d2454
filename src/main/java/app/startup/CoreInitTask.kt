/*
 * Loads all configuration into the settings holder's game core, blocking the calling thread with
 * runBlocking until loading finishes.
 */
package app.startup

import app.battle.SettingsHolder
import app.config.loader.ConfigLoader
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import kotlinx.coroutines.runBlocking

class CoreInitTask : JobContent<GameApp> {
    override suspend fun execute(app: GameApp) {
        run {
            runBlocking {
                ConfigLoader.instance.loadAll(SettingsHolder.instance.gameCore)
            }
        }
    }
}
