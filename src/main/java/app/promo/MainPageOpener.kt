/*
 * Opens the URL from the main_page_url string resource with an ACTION_VIEW intent. The intent is
 * started from the application's activity with an empty options bundle.
 */
package app.promo

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.content.ContextCompat

import com.pelsalio.chuanqirensheng.R
import com.pelsalio.chuanqirensheng.application.GameApp

object MainPageOpener {

    fun openMainPage() {
        val game = GameApp.instance
        val url = Uri.parse(game.resources.getString(R.string.main_page_url))
        val intent = Intent(Intent.ACTION_VIEW, url)
        ContextCompat.startActivity(game.activity, intent, Bundle())
    }
}
