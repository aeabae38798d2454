/*
 * Restores saved settings and game state at startup and refuses to run on data written by a newer
 * version. It starts background playback, sets the ad flag from a stored string, then compares the
 * stored version code with the current one. If the stored code is not greater, it reloads
 * tutorial, compliance, animation, sound and game data; otherwise it shows a notice, waits two
 * seconds and throws. When the ad flag is set, it then grants the configured starting skills and
 * allies.
 */
package app.startup

import app.battle.SettingsHolder
import app.battle.SnackMessages
import app.datastore.KeyValueStore
import app.navigation.VersionInfo
import app.state.TutorialState
import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.job.JobContent
import compliance.ComplianceChecks
import kotlinx.coroutines.delay
import kotlinx.uuid.UUID
import kotlinx.uuid.generateUUID
import player.BackgroundPlayer
import sound.SoundPlayer
import speed.AnimConfig

class DataMigrationTask : JobContent<GameApp> {
    override suspend fun execute(app: GameApp) {
        BackgroundPlayer.startPlayback()
        GameApp.isAdEnabled = KeyValueStore.getString("ah", "") == ""
        // Equal codes also pass, so a plain relaunch and an upgrade both take this branch; for
        // example, stored 5 with current 6 writes 6 and continues.
        if (KeyValueStore.getInt("ap1", 0) <= VersionInfo.getVersionCode()) {
            KeyValueStore.putInt("ap1", VersionInfo.getVersionCode())
            TutorialState.stage.value = KeyValueStore.getInt("cd")
            TutorialState.loading.value = KeyValueStore.getBoolean("c1", false)
            TutorialState.ready.value = KeyValueStore.getBoolean("c2", false)
            GameApp.instance.clearLoginState()
            ComplianceChecks.initChecks()
            val animMode = KeyValueStore.getInt("ae", 1)
            AnimConfig.setSpeed(animMode)
            SoundPlayer.setMusicMuted(KeyValueStore.getBoolean("ac"))
            SoundPlayer.setEffectsMuted(KeyValueStore.getBoolean("ad"))
            // Runs after both mute flags are set, so the volume reflects the restored settings.
            SoundPlayer.updateMusicVolume()
            SettingsHolder.instance.loadGameData()
        } else {
            // Stored data was written by a newer version; refuse to continue
            SnackMessages.showSnackMessage(app.getString(R.string.backward_version))
            // The pause gives the snack message time to show before the exception ends startup.
            delay(2000)
            throw IllegalStateException("数据兼容错误,请不要退版本")
        }
        if (GameApp.isAdEnabled) {
            // Grant the starting skills and allies, each with a fresh unique id
            SettingsHolder.instance.gameCore.firstSkillIds.forEach { skillId ->
                val skill = SettingsHolder.instance.gameCore.getSkillById(skillId)
                SettingsHolder.instance.resourceLoader.add(
                    skill.copy(selected = true, uuid = UUID.generateUUID().toString())
                )
                // Saving happens inside the loop, so the store is written once per skill added.
                SettingsHolder.instance.resourceLoader.save()
            }
            SettingsHolder.instance.gameCore.firstAllyIds.forEach { allyId ->
                val ally = SettingsHolder.instance.gameCore.allyPool.first { it.id == allyId }
                SettingsHolder.instance.initializer.add(
                    ally.copy(selected = true, uuid = UUID.generateUUID().toString())
                )
                SettingsHolder.instance.initializer.save()
            }
        }
    }
}
