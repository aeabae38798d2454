package app.datastore

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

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
}
