/*
 * Ends the app process, either directly or after relaunching the app's launch activity in a new
 * task.
 */
package app.navigation

import android.content.Intent

import com.pelsalio.chuanqirensheng.application.GameApp

object AppExit {
fun exitProcess() {
    Runtime.getRuntime().exit(0)
}

fun restartApp() {
    val context = GameApp.instance
    val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
    // When no launch intent is found, a null component is passed here.
    val restartIntent = Intent.makeRestartActivityTask(intent?.component)
    context.startActivity(restartIntent)
    Runtime.getRuntime().exit(0)
}
}
