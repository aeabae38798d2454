package com.pelsalio.chuanqirensheng

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.activity.compose.ComposeHost
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.InternalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.pointer.PointerEventType
import androidx.compose.ui.input.pointer.PointerType
import java.io.File
import java.time.Duration
import org.jetbrains.skia.EncodedImageFormat
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import server.GameServerStandIn

/**
 * Starts the program as Android would, with Robolectric as its host: the application, then the
 * manifest's launcher activity through its lifecycle. It keeps the main looper and the screen's
 * frames going, writes the screen to a PNG after each step and takes one command a line from
 * standard input until input ends: `tap X Y` (pixels of the PNG), `swipe X Y DX DY`, `back`, `wait MS`,
 * `text WORDS` (typed into the focused field), and `dialog ok` or `dialog cancel` for a platform
 * dialog (the sign-in's), which the PNG does not show but the output names, as it names toasts and
 * the activities the program starts outside itself (links, the share sheet).
 * With the environment's PHONE=NAME the app is opened again on that phone: its app data, kept under
 * the standins folder after each step, are put in place before the application is made.
 * Not a test: run it as the README says.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = GameLauncher.PHONE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GameLauncher {
    @Test
    fun run() {
        val phone = System.getenv("PHONE")?.let { File(System.getProperty("standins", "target/standins"), "phone-$it") }
        val data = RuntimeEnvironment.getTempDirectory().createIfNotExists("com.pelsalio.chuanqirensheng-dataDir").toFile()
        phone?.takeIf { it.exists() }?.copyRecursively(data, overwrite = true)
        // A file the app replaces meanwhile (the store's temporary file) is passed over.
        val keep = { phone?.run { deleteRecursively(); data.copyRecursively(this) { _, _ -> OnErrorAction.SKIP } } }
        val host = Host.start(File(System.getProperty("screens", "target/screens")))
        host.shot("start")
        keep()
        System.`in`.bufferedReader().lineSequence().map { it.trim() }.filter { it.isNotEmpty() }.forEach { line ->
            val words = line.split(Regex("\\s+"))
            when (words[0]) {
                "tap" -> host.tap(words[1].toFloat(), words[2].toFloat())
                "back" -> host.back()
                "swipe" -> host.swipe(words[1].toFloat(), words[2].toFloat(), words[3].toFloat(), words[4].toFloat())
                "wait" -> host.frames(words[1].toLong())
                "text" -> host.type(line.substringAfter(" ").trim())
                "dialog" -> host.press(words[1] == "ok")
                else -> println("unknown command: $line (tap X Y, swipe X Y DX DY, back, wait MS, text WORDS, dialog ok|cancel)")
            }
            host.shot(line)
            keep()
        }
        host.controller.pause().stop().destroy()
    }

    /** The host's part: the started activity, its scene, the clock and the screen files. */
    class Host(val controller: ActivityController<out Activity>, private val dir: File) {
        private var step = 0
        val activity: Activity get() = controller.get()
        val scene: ImageComposeScene get() = ComposeHost.scenes.getValue(activity)

        /** Runs the main looper and draws a frame every 16 ms of the host's clock, for [ms]; ends the run on an uncaught throw, as a phone ends the app. */
        fun frames(ms: Long = 500) {
            var left = ms
            do {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
                scene.render(SystemClock.uptimeMillis() * 1_000_000).close()
                left -= 16
                crash?.let { throw AssertionError("uncaught throw in the program", it) }
            } while (left > 0)
            shadowOf(Looper.getMainLooper()).idle()
        }

        fun tap(x: Float, y: Float) {
            // The game's buttons drop a tap within LONG_PRESS_MS of the last, by the wall clock, as a player's pace never is.
            while (System.currentTimeMillis() - ui.button.lastClickTime <= ui.button.LONG_PRESS_MS) Thread.sleep(10)
            scene.sendPointerEvent(PointerEventType.Press, Offset(x, y))
            frames(48)
            scene.sendPointerEvent(PointerEventType.Release, Offset(x, y))
            frames()
        }

        /** A finger's drag from X, Y by DX, DY, as a scrolling row or list takes it. */
        fun swipe(x: Float, y: Float, dx: Float, dy: Float) {
            scene.sendPointerEvent(PointerEventType.Press, Offset(x, y), type = PointerType.Touch)
            for (i in 1..10) {
                frames(16)
                scene.sendPointerEvent(PointerEventType.Move, Offset(x + dx * i / 10, y + dy * i / 10), type = PointerType.Touch)
            }
            scene.sendPointerEvent(PointerEventType.Release, Offset(x + dx, y + dy), type = PointerType.Touch)
            frames()
        }

        /** The start's steps as a player takes them: 同意 on the agreement, 同意 on the permission notice, 登录 in the sign-in's dialog. */
        fun signIn() {
            tap(218f, 1189f)
            tap(360f, 1188f)
            press(ok = true)
        }

        /** Types [text] into the focused field, one typed key a character, as a keyboard sends them. */
        @OptIn(InternalComposeUiApi::class)
        fun type(text: String) {
            val source = object : java.awt.Component() {}
            text.forEach { c ->
                val typed = java.awt.event.KeyEvent(source, java.awt.event.KeyEvent.KEY_TYPED, 0, 0, java.awt.event.KeyEvent.VK_UNDEFINED, c)
                scene.sendKeyEvent(KeyEvent(Key.Unknown, KeyEventType.Unknown, c.code, nativeEvent = typed))
            }
            frames()
        }

        @Suppress("DEPRECATION")
        @OptIn(InternalComposeUiApi::class)
        fun back() {
            // A dialog on top takes the back press, as its own window does on Android; the desktop dialog takes it as Escape.
            if (!scene.sendKeyEvent(KeyEvent(Key.Escape, KeyEventType.KeyDown))) activity.onBackPressed()
            frames()
        }

        /** The platform dialog on top, if one shows. */
        val dialog: AlertDialog? get() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }

        /** Presses the dialog's confirm ([ok]) or cancel button. */
        fun press(ok: Boolean) {
            dialog?.getButton(if (ok) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE)?.performClick()
            frames()
        }

        private var toasts = 0

        /** Writes the screen as it is now to the next numbered PNG and says where. */
        fun shot(what: String): File {
            dir.mkdirs()
            val file = File(dir, "step-%03d.png".format(step++))
            val image = scene.render(SystemClock.uptimeMillis() * 1_000_000)
            file.writeBytes(image.encodeToData(EncodedImageFormat.PNG)!!.bytes)
            image.close()
            println("$what -> ${file.path}")
            // A toast is the system's, above the app's window; the PNG does not show it, the output names it.
            if (ShadowToast.shownToastCount() > toasts) println("toast: ${ShadowToast.getTextOfLatestToast()}").also { toasts = ShadowToast.shownToastCount() }
            // So is an activity the program starts outside itself (a link, a store page, the share sheet): its action and data, and a chooser's offered intent.
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.forEach { started ->
                val offered = started.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)?.let { " (${it.action} ${it.type})" }
                println("activity: ${started.action} ${started.dataString ?: ""}${offered ?: ""}")
            }
            dialog?.let { println("dialog: ${shadowOf(it).title} ${shadowOf(it).message} (dialog ok: ${it.getButton(AlertDialog.BUTTON_POSITIVE)?.text}, dialog cancel: ${it.getButton(AlertDialog.BUTTON_NEGATIVE)?.text})") }
            return file
        }

        companion object {
            /** The first throw that reached the host's uncaught-exception handler, as Android's kills the app. */
            @Volatile
            var crash: Throwable? = null

            /** Starts the game server's stand-in at the serverUrl setting, then builds the manifest's launcher activity through its lifecycle and lets it settle. */
            fun start(dir: File): Host {
                crash = null
                val handler = Thread.UncaughtExceptionHandler { thread, e ->
                    System.err.print("Exception in thread \"${thread.name}\" ")
                    e.printStackTrace()
                    crash = crash ?: e
                }
                Thread.setDefaultUncaughtExceptionHandler(handler)
                // exec:java's thread group keeps throws from the default handler: the main thread names its own.
                Thread.currentThread().uncaughtExceptionHandler = handler
                val app = RuntimeEnvironment.getApplication()
                GameServerStandIn.start(app.getString(R.string.serverUrl))
                val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
                val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
                return Host(Robolectric.buildActivity(type, launch).setup(), dir).apply { frames(1000) }
            }
        }
    }

    companion object {
        /** A phone's window: 360 × 800 dp at twice the density, so the PNG is 720 × 1600. */
        const val PHONE = "w360dp-h800dp-port-xhdpi"
    }
}
