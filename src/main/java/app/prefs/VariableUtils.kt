package app.prefs

import app.datastore.KeyValueStore

/** The monthly draw's name for the saved key-value store: every call goes to [KeyValueStore]. */
object VariableUtils {
    val json get() = KeyValueStore.json
    fun getAllVars() = KeyValueStore.getAll()
    fun getSalt(key: String) = KeyValueStore.getSalt(key)
    fun getInt(key: String, default: Int = 0) = KeyValueStore.getInt(key, default)
    fun getIntValue(key: String, default: Int = 0) = KeyValueStore.getInt(key, default)
    fun setInt(key: String, value: Int) = KeyValueStore.setInt(key, value)
    fun setIntValue(key: String, value: Int) = KeyValueStore.setInt(key, value)
    fun getLong(key: String, default: Long = 0L) = KeyValueStore.getLong(key, default)
    fun setLong(key: String, value: Long) = KeyValueStore.setLong(key, value)
    fun getBoolean(key: String, default: Boolean = false) = KeyValueStore.getBoolean(key, default)
    fun setBoolean(key: String, value: Boolean) = KeyValueStore.setBoolean(key, value)
    fun setString(key: String, value: String) = KeyValueStore.setString(key, value)
}
