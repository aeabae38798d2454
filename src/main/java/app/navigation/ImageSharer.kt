/*
 * Saves a bitmap to the device's image store and opens a system share chooser for it. If any step
 * throws, a retry message is shown instead.
 */
package app.navigation

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

import app.battle.SnackMessages

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

import java.util.Calendar

fun shareBitmap(bitmap: Bitmap) {
    try {
        val intent = Intent().apply {
            action = Intent.ACTION_SEND
            // insertImage stores the bitmap and returns a content URI string for it, which becomes
            // the shared stream. The image title includes the current time.
            val uri = Uri.parse(
                MediaStore.Images.Media.insertImage(
                    GameApp.instance.activity.contentResolver,
                    bitmap,
                    "IMG" + Calendar.getInstance().time,
                    null,
                )
            )
            type = "image/*"
            putExtra(Intent.EXTRA_STREAM, uri)
        }
        GameApp.instance.activity.startActivity(Intent.createChooser(intent, "title"))
    } catch (e: Exception) {
        SnackMessages.showSnackMessage(
            GameApp.instance.getWrapString(R.string.net_error_retry)
        )
    }
}
