package app.navigation

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.pelsalio.chuanqirensheng.application.GameApp

/** Short messages shown as a toast, on the main thread whichever thread asks (the monthly draw asks from globalScope). */
object MessageToaster {
    fun show(text: String) {
        Handler(Looper.getMainLooper()).post { Toast.makeText(GameApp.instance, text, Toast.LENGTH_SHORT).show() }
    }

}
