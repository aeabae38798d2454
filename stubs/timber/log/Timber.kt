// Stand-in for timber (com.jakewharton.timber:timber, an AAR not served here): a small logger that
// hands each message to the planted trees; DebugTree writes it to android.util.Log, tagged with
// the calling class.
package timber.log

import android.util.Log
import java.io.PrintWriter
import java.io.StringWriter

class Timber private constructor() {
    abstract class Tree {
        internal open val tag: String? = null

        open fun d(message: String?, vararg args: Any?) = prepareLog(Log.DEBUG, null, message, *args)
        open fun i(message: String?, vararg args: Any?) = prepareLog(Log.INFO, null, message, *args)
        open fun w(message: String?, vararg args: Any?) = prepareLog(Log.WARN, null, message, *args)
        open fun w(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.WARN, t, message, *args)
        open fun e(message: String?, vararg args: Any?) = prepareLog(Log.ERROR, null, message, *args)
        open fun e(t: Throwable?, message: String?, vararg args: Any?) = prepareLog(Log.ERROR, t, message, *args)
        open fun e(t: Throwable?) = prepareLog(Log.ERROR, t, null)

        private fun prepareLog(priority: Int, t: Throwable?, message: String?, vararg args: Any?) {
            var text = if (message != null && args.isNotEmpty()) message.format(*args) else message ?: ""
            if (t != null) {
                val trace = StringWriter().also { t.printStackTrace(PrintWriter(it)) }.toString()
                text = if (text.isEmpty()) trace else "$text\n$trace"
            }
            log(priority, tag, text, t)
        }

        protected abstract fun log(priority: Int, tag: String?, message: String, t: Throwable?)
    }

    open class DebugTree : Tree() {
        override val tag: String?
            get() = Throwable().stackTrace
                .firstOrNull { it.className != Tree::class.java.name && !it.className.startsWith(Timber::class.java.name) }
                ?.className?.substringAfterLast('.')?.substringBefore('$')

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            Log.println(priority, tag ?: "Timber", message)
        }
    }

    companion object Forest : Tree() {
        private val trees = ArrayList<Tree>()

        @JvmStatic override fun d(message: String?, vararg args: Any?) = trees().forEach { it.d(message, *args) }
        @JvmStatic override fun i(message: String?, vararg args: Any?) = trees().forEach { it.i(message, *args) }
        @JvmStatic override fun w(message: String?, vararg args: Any?) = trees().forEach { it.w(message, *args) }
        @JvmStatic override fun w(t: Throwable?, message: String?, vararg args: Any?) = trees().forEach { it.w(t, message, *args) }
        @JvmStatic override fun e(message: String?, vararg args: Any?) = trees().forEach { it.e(message, *args) }
        @JvmStatic override fun e(t: Throwable?, message: String?, vararg args: Any?) = trees().forEach { it.e(t, message, *args) }
        @JvmStatic override fun e(t: Throwable?) = trees().forEach { it.e(t) }

        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) = throw AssertionError()

        @JvmStatic
        fun plant(tree: Tree) {
            require(tree !== this) { "Cannot plant Timber into itself." }
            synchronized(trees) { trees.add(tree) }
        }

        private fun trees(): List<Tree> = synchronized(trees) { trees.toList() }
    }
}
