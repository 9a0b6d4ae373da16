/*
 * Builds the preferences store on the first read under a double-checked lock, from the application
 * context, with the migrations that produceMigrations returns for that context, and keeps it in
 * instance for later reads.
 */
package storage

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import functions.ValueCallback2
import kotlinx.coroutines.CoroutineScope
import progress.ProgressListener
import java.io.File
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * DataStore's preferencesDataStore delegate (PreferenceDataStoreSingletonDelegate): one store per
 * process, in files/datastore/[name].preferences_pb, built on first read.
 */
class StorageTask(
    private val name: String,
    private val corruptionHandler: ProgressListener?,
    private val produceMigrations: ValueCallback2,
    private val scope: CoroutineScope,
) : ReadOnlyProperty<Context, DataStore<Preferences>> {
    private val lock = Any()

    @Volatile
    private var instance: DataStore<Preferences>? = null

    override fun getValue(thisRef: Context, property: KProperty<*>): DataStore<Preferences> =
        instance ?: synchronized(lock) {
            instance ?: run {
                val context = thisRef.applicationContext
                @Suppress("UNCHECKED_CAST")
                val migrations = produceMigrations.invoke(context) as List<DataMigration<Preferences>>
                PreferenceDataStoreFactory.create(corruptionHandler, migrations, scope) {
                    File(context.filesDir, "datastore/$name.preferences_pb")
                }.also { instance = it }
            }
        }
}
