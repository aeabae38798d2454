package app.navigation

import android.widget.Toast
import com.pelsalio.chuanqirensheng.application.GameApp

/** Short messages shown as a toast. */
object MessageToaster {
    fun show(text: String) {
        Toast.makeText(GameApp.instance, text, Toast.LENGTH_SHORT).show()
    }

    fun toast(text: String) = show(text)
}
