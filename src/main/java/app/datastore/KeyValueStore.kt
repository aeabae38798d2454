package app.datastore

import androidx.compose.runtime.mutableStateMapOf
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.datastore.PreferenceStores.dataStore
import app.datastore.PreferenceStores.dataStore2
import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import java.util.concurrent.ConcurrentHashMap

/**
 * Builds edit actions for DataStore.edit. Entries are written in map order, each replacing any
 * value already under that key, and an empty map changes nothing.
 */
object KeyValueStore {

    // Edit action writing every entry of the map as a string preference.
    internal fun saveStrings(values: LinkedHashMap<String, String>): suspend (MutablePreferences) -> Unit =
        { mutablePreferences ->
            values.forEach { (key, value) ->
                mutablePreferences[stringPreferencesKey(key)] = value
            }
        }

    // Edit action writing every entry of the map as a string preference.
    internal fun savePreferences(values: LinkedHashMap<String, String>): suspend (MutablePreferences) -> Unit =
        { mutablePreferences ->
            values.forEach { (key, value) ->
                mutablePreferences[stringPreferencesKey(key)] = value
            }
        }

    /**
     * In-memory copies of the two preference files, filled at start (LanguageManager.loadLanguage)
     * and written through on every change: values is PreferenceStores.dataStore, stateValues is
     * dataStore2 (the plain save cache). Every value is kept as its string form. values is
     * snapshot state, so a screen that reads a setting while it composes (the settings' ticks)
     * shows the change.
     */
    private val values = mutableStateMapOf<String, String>()
    private val stateValues = ConcurrentHashMap<String, String>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    @Volatile private var lastWrite: Job? = null

    /** The application whose files hold the stores; set once at start, before any write. */
    lateinit var context: Context

    @JvmField val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }

    /** Writes run one after another, in call order, so a later value is never overwritten. */
    @Synchronized
    private fun write(second: Boolean, key: String, value: String) {
        val previous = lastWrite
        lastWrite = scope.launch {
            previous?.join()
            val entry = linkedMapOf(key to value)
            if (second) context.dataStore2.edit(savePreferences(entry)) else context.dataStore.edit(saveStrings(entry))
        }
    }

    /** Suspends until every write made so far has reached its file. */
    suspend fun flush() { lastWrite?.join() }

    /** The preference cache; setters write a change through. */
    fun getAll(): MutableMap<String, String> = values

    /** The plain save cache; write a changed entry back with persist. */
    fun getCache(): MutableMap<String, String> = stateValues
    fun persist(key: String, value: String) {
        stateValues[key] = value
        write(true, key, value)
    }

    /**
     * The text that a stored value carries after its key when decrypted; readers strip it off.
     * A control character never appears in JSON text, so stripping it cannot touch the data.
     */
    fun keyTag(key: String) = "\u0001$key"

    @JvmStatic fun putString(key: String, value: String) {
        values[key] = value
        write(false, key, value)
    }
    suspend fun writeStringSuspend(key: String, value: String) {
        putString(key, value)
        flush()
    }
    @JvmStatic @JvmOverloads fun getString(key: String, default: String = ""): String = values[key] ?: default

    @JvmStatic @JvmOverloads fun getInt(key: String, default: Int = 0): Int = values[key]?.toIntOrNull() ?: default
    @JvmStatic fun putInt(key: String, value: Int) = putString(key, value.toString())
    /** Adds to the stored count (0 when unset) and stores the sum. */
    fun addValue(key: String, amount: Int = 1) = putInt(key, getInt(key) + amount)
    /** Counts one more (the task counters call it once per finished event, milestone or card). */
    fun resetValue(key: String) = addValue(key, 1)

    @JvmStatic @JvmOverloads fun getLong(key: String, default: Long = 0L): Long = values[key]?.toLongOrNull() ?: default
    @JvmStatic fun putLong(key: String, value: Long) = putString(key, value.toString())

    @JvmStatic @JvmOverloads fun getBoolean(key: String, default: Boolean = false): Boolean = values[key]?.toBooleanStrictOrNull() ?: default
    @JvmStatic fun putBoolean(key: String, value: Boolean) = putString(key, value.toString())

    /** Lists and maps are stored as JSON; a missing or unreadable entry gives an empty one. */
    fun <T> getList(key: String, serializer: KSerializer<T>): List<T> =
        values[key]?.takeIf { it.isNotEmpty() }?.let { runCatching { json.decodeFromString(ListSerializer(serializer), it) }.getOrNull() } ?: emptyList()
    fun <T> putList(key: String, list: List<T>, serializer: KSerializer<T>) = putString(key, json.encodeToString(ListSerializer(serializer), list))
    fun <K, V> getMap(key: String, keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>): Map<K, V> =
        values[key]?.takeIf { it.isNotEmpty() }?.let { runCatching { json.decodeFromString(MapSerializer(keySerializer, valueSerializer), it) }.getOrNull() } ?: emptyMap()
    fun <K, V> setMap(key: String, map: Map<K, V>, keySerializer: KSerializer<K>, valueSerializer: KSerializer<V>) =
        putString(key, json.encodeToString(MapSerializer(keySerializer, valueSerializer), map))
}

inline fun <reified T> saveList(key: String, list: List<T>) = KeyValueStore.putList(key, list, serializer<T>())
inline fun <reified T> loadList(key: String): List<T> = KeyValueStore.getList(key, serializer<T>())
fun <T> saveList(key: String, list: List<T>, serializer: KSerializer<T>) = KeyValueStore.putList(key, list, serializer)
fun <T> loadList(key: String, serializer: KSerializer<T>): List<T> = KeyValueStore.getList(key, serializer)
