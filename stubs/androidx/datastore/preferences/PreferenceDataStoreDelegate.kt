// Stand-in for androidx.datastore:datastore-preferences' preferencesDataStore (its Android
// artifact is an AAR not served here): hands on to the served datastore-preferences-core, one store
// per name in the Context's files/datastore folder.
package androidx.datastore.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun preferencesDataStore(name: String): ReadOnlyProperty<Context, DataStore<Preferences>> =
    object : ReadOnlyProperty<Context, DataStore<Preferences>> {
        private var instance: DataStore<Preferences>? = null

        override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
            synchronized(this) {
                instance ?: PreferenceDataStoreFactory.create {
                    File(thisRef.applicationContext.filesDir, "datastore/$name.preferences_pb")
                }.also { instance = it }
            }
    }
