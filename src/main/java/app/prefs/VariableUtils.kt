package app.prefs

import app.datastore.KeyValueStore

/** The monthly draw's name for the saved key-value store: every call goes to [KeyValueStore]. */
object VariableUtils {
}
