/*
 * Plays looping background music through one MediaPlayer and short effects through a SoundPool.
 * Work that touches the player, the pool or the throttle maps is launched on
 * ScreenMusic.dispatcher, so those steps run one after another on a single thread. loadEffects
 * must run before playEffect can find anything; an effect with no loaded sample is skipped. Music
 * loudness is either full or silent, set by the mute state and the suspended and interrupted
 * flags, whose setters reapply it at once. Mute toggles are saved to KeyValueStore.
 */
package sound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.SoundPool

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import app.datastore.KeyValueStore

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp
import com.pelsalio.core.music.SoundEffect
import com.pelsalio.core.util.RANDOM

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import speed.ThemeTokens

import timber.log.Timber
import com.pelsalio.core.GameCore

object SoundPlayer {
    /**
     * Track currently loaded in the player, or 0 after stopAllSounds; playMusic skips any request
     * for the id already here.
     */
    var playingMusicId = 0
    /**
     * Last track playMusic started; stopAllSounds leaves it, so resumeMusic brings the same track
     * back.
     */
    var lastMusicId = 0
    /**
     * Pending playMusic coroutine; each new request cancels it, so only the latest request made
     * within the 500 ms delay plays.
     */
    var musicJob: Job? = null
    private var player: MediaPlayer? = null
    private val soundPool: SoundPool = SoundPool.Builder()
        .setMaxStreams(4)
        .setAudioAttributes(
            AudioAttributes.Builder()
                .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                .build()
        )
        .build()
    /**
     * Holds the sample ids returned by SoundPool.load, which play takes as its first argument.
     */
    private val effectStreamIds = HashMap<SoundEffect, Int>()
    /**
     * Only looping streams are recorded, since one-shot streams end by themselves; stopAllSounds
     * stops and clears these.
     */
    private val activeStreams = HashSet<Int>()
    /**
     * Keyed by sample id: time of the last accepted play, used to throttle repeats.
     */
    private val lastPlayTimes = HashMap<Int, Long>()
    /**
     * Silences music without stopping or releasing the player, so playback resumes at the same
     * position when cleared.
     */
    var interrupted = false
        set(value) {
            field = value
            updateMusicVolume()
        }
    var suspended = false
        set(value) {
            field = value
            updateMusicVolume()
        }
    /**
     * Compose state, so UI that reads the mute flags recomposes when they change.
     */
    private val effectsMutedState: MutableState<Boolean> = mutableStateOf(false)
    private val musicMutedState: MutableState<Boolean> = mutableStateOf(false)

    // Repeated plays of the same sound within this many milliseconds are skipped
    const val minPlayInterval = 80L

    /**
     * Fraction of the music stream's current level, e.g. level 7 of 15 gives about 0.47; used as
     * left and right volume for effects.
     */
    private fun getSystemVolume(): Float {
        val audioManager = GameApp.instance.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val curVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
        val maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
        return if (maxVolume > 0) curVolume / maxVolume else 0f
    }

    private fun getMusicVolume(): Float {
        return if (isMusicMuted() || suspended || interrupted) {
            0f
        } else {
            1f
        }
    }

    /**
     * Passed to SoundPool as the playback rate, not the volume: rate is 1 divided by the game
     * speed multiplier, clamped to SoundPool's 0.5 to 2 range. Multiplier 2 gives 0.5, 4 gives
     * 0.25 clamped to 0.5, and 0.25 gives 4 clamped to 2.
     */
    private fun getEffectVolume(sound: SoundEffect): Float {
        return if (isDamageEffect(sound)) {
            (1f / GameCore.instance.gameSpeed().multiplier()).coerceIn(0.5f, 2f)
        } else {
            1f
        }
    }

    fun stopAllSounds() {
        GameApp.globalScope.launch(ScreenMusic.dispatcher) {
            try {
                // Resetting the id lets a later playMusic for the same track build a new player.
                playingMusicId = 0

                player?.stop()
                player?.release()
                player = null

                // Pauses every pool stream; the looping ones are then stopped for good.
                soundPool.autoPause()
                activeStreams.forEach {
                    soundPool.stop(it)
                }
                activeStreams.clear()
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }

    fun isMusicMuted(): Boolean {
        return musicMutedState.value
    }

    fun isEffectsMuted(): Boolean {
        return effectsMutedState.value
    }

    fun setMusicMuted(muted: Boolean) {
        musicMutedState.value = muted
    }

    fun setEffectsMuted(muted: Boolean) {
        effectsMutedState.value = muted
    }

    fun playMenuMusic() {
        playMusic(R.raw.audio_1)
    }

    fun toggleMusic() {
        musicMutedState.value = !isMusicMuted()

        updateMusicVolume()

        // The new state is stored under "ac"; effects use "ad".
        KeyValueStore.putBoolean("ac", isMusicMuted())
    }

    fun toggleEffects() {
        effectsMutedState.value = !isEffectsMuted()

        updateMusicVolume()

        KeyValueStore.putBoolean("ad", isEffectsMuted())
    }

    fun playMusic(id: Int) {
        musicJob?.cancel()
        musicJob = GameApp.globalScope.launch(ScreenMusic.dispatcher) {
            // The delay lets a quick series of requests collapse into the last one, because
            // cancelling the job here drops it before any player work.
            delay(500)

            try {
                if (GameApp.instance.enabled) {
                    // Requesting the track that is already playing keeps it going without a
                    // restart.
                    if (playingMusicId != id) {
                        player?.let {
                            it.stop()
                            it.release()
                            player = null
                        }
                        // Both ids are set before creation, so a failed create still counts as
                        // playing this track.
                        playingMusicId = id
                        lastMusicId = id

                        player = MediaPlayer.create(GameApp.instance, id)

                        // The new player starts at the volume the current flags give, since
                        // updateMusicVolume only reaches a player that already exists.
                        player?.setVolume(getMusicVolume(), getMusicVolume())
                        player?.isLooping = true

                        player?.start()
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }

    fun playEventMusic(isMonster: Boolean) {
        if (isMonster) {
            playMusic(R.raw.audio_6)
        } else {
            playMusic(R.raw.audio_5)
        }
    }

    fun restartMusic(age: Int) {
        playMusic(age)
    }

    fun updateMusicVolume() {
        // Queued on the same thread as playMusic, so it never runs while a player is being created
        // or released.
        GameApp.globalScope.launch(ScreenMusic.dispatcher) {
            try {
                player?.setVolume(getMusicVolume(), getMusicVolume())
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }

    fun playEffect(sound: SoundEffect, loop: Boolean = false) {
        GameApp.globalScope.launch(ScreenMusic.dispatcher) {
            try {
                if (isEffectsMuted() || !GameApp.instance.enabled) {
                    return@launch
                }

                // Effects not loaded by loadEffects stop here.
                val streamId = effectStreamIds[sound] ?: return@launch
                val now = System.currentTimeMillis()
                val previous = lastPlayTimes[streamId] ?: 0L
                // Throttle per sample: played at 1000 ms, a request at 1050 is dropped and one at
                // 1080 plays, since 80 is not below minPlayInterval.
                if (now - previous < minPlayInterval) {
                    return@launch
                }

                val systemVolume = getSystemVolume()
                if (systemVolume <= 0f) {
                    return@launch
                }

                // Recorded only after the volume check, so an attempt on a silent device doesn't
                // block the next one.
                lastPlayTimes[streamId] = now

                // Priority 1; loop count -1 repeats until stopped, 0 plays once.
                val playedId = soundPool.play(
                    streamId,
                    systemVolume,
                    systemVolume,
                    1,
                    if (loop) -1 else 0,
                    getEffectVolume(sound)
                )
                // A stream id of 0 means the pool did not start the sound, so nothing is tracked.
                if (0 != playedId) {
                    if (loop) {
                        activeStreams += playedId
                    }
                }
            } catch (e: Exception) {
                Timber.e(e.message)
            }
        }
    }

    fun resumeMusic() {
        GameApp.globalScope.launch(ScreenMusic.dispatcher) {
            // Goes back onto the dispatcher through playMusic, so the usual 500 ms delay and
            // same-track check apply.
            playMusic(lastMusicId)
        }
    }

    fun pickRandomMusicId(): Int {
        // Returns one of these three tracks, drawn with the shared RANDOM.
        return listOf(
            R.raw.audio_2,
            R.raw.audio_3,
            R.raw.audio_4
        ).shuffled(RANDOM).first()
    }

    /**
     * Effects in this list get a playback rate that follows game speed; all others play at rate 1.
     */
    fun isDamageEffect(sound: SoundEffect): Boolean {
        return when (sound) {
            SoundEffect.Damage1,
            SoundEffect.Damage2,
            SoundEffect.Damage3,
            SoundEffect.Damage4,
            SoundEffect.Damage5,
            SoundEffect.Damage6,
            SoundEffect.Heal,
            SoundEffect.GetBuff,
            SoundEffect.GetDebuff,
            SoundEffect.Summon,
            SoundEffect.RealDie,
            SoundEffect.Dispel,
            SoundEffect.AvoidDeath,
            SoundEffect.Control,
            SoundEffect.SkillWinOrDirectDeath,
            SoundEffect.BattleWin,
            SoundEffect.Shield,
            SoundEffect.BattleFailed,
            SoundEffect.TurnBegin,
            SoundEffect.OthersDie -> true

            else -> false
        }
    }

    /**
     * Runs on the caller's thread, not the dispatcher. SoundPool.load returns an id at once and
     * decodes in the background, so a play made before decoding ends can return 0. Each file
     * descriptor is closed by use once load returns.
     */
    fun loadEffects() {
        effectStreamIds[SoundEffect.Click] =
            GameApp.instance.assets.openFd("effect_1.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.StartGame] =
            GameApp.instance.assets.openFd("effect_2.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.SelectEvent] =
            GameApp.instance.assets.openFd("effect_3.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.EventWin] =
            GameApp.instance.assets.openFd("effect_4.mp3").use { soundPool.load(it, 1) }

        // Same file as EventWin, loaded again, so the two effects get separate sample ids and
        // separate throttle times.
        effectStreamIds[SoundEffect.EventFail] =
            GameApp.instance.assets.openFd("effect_4.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.BuyGood] =
            GameApp.instance.assets.openFd("effect_5.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.UpgradeTalent] =
            GameApp.instance.assets.openFd("effect_6.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.TriggerSkill] =
            GameApp.instance.assets.openFd("effect_7.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.EquipItem] =
            GameApp.instance.assets.openFd("effect_8.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.UpgradeItem] =
            GameApp.instance.assets.openFd("effect_9.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.DuringDialog] =
            GameApp.instance.assets.openFd("effect_10.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.SelectEventSpecial] =
            GameApp.instance.assets.openFd("effect_11.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.GameOver] =
            GameApp.instance.assets.openFd("effect_12.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.GainAward] =
            GameApp.instance.assets.openFd("effect_13.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.LotteryRing] =
            GameApp.instance.assets.openFd("effect_28.wav").use { soundPool.load(it, 1) }

        // This sound and every one loaded after it is in isDamageEffect, so its rate follows game
        // speed; none of the ones loaded above are.
        effectStreamIds[SoundEffect.Damage1] =
            GameApp.instance.assets.openFd("battleeffect_1.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.Damage2] =
            GameApp.instance.assets.openFd("battleeffect_2.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.Damage3] =
            GameApp.instance.assets.openFd("battleeffect_3.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.Damage4] =
            GameApp.instance.assets.openFd("battleeffect_4.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.Damage5] =
            GameApp.instance.assets.openFd("battleeffect_5.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.Dispel] =
            GameApp.instance.assets.openFd("battleeffect_6.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.Control] =
            GameApp.instance.assets.openFd("battleeffect_7.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.Heal] =
            GameApp.instance.assets.openFd("battleeffect_8.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.AvoidDeath] =
            GameApp.instance.assets.openFd("battleeffect_9.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.RealDie] =
            GameApp.instance.assets.openFd("battleeffect_10.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.GetBuff] =
            GameApp.instance.assets.openFd("battleeffect_11.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.GetDebuff] =
            GameApp.instance.assets.openFd("battleeffect_12.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.BattleWin] =
            GameApp.instance.assets.openFd("battleeffect_13.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.Shield] =
            GameApp.instance.assets.openFd("battleeffect_14.mp3").use { soundPool.load(it, 1) }

        effectStreamIds[SoundEffect.Summon] =
            GameApp.instance.assets.openFd("battleeffect_15.mp3").use { soundPool.load(it, 1) }
    }
}
