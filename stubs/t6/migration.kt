@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
// DataStore's SharedPreferences migration pieces under their R8 names, written from their caller
// androidx.lifecycle.TaskSuspendLambda (runMigrations).
package t6

import android.content.SharedPreferences
import androidx.datastore.migrations.SharedPreferencesView

/** DataStore's SharedPreferencesView(prefs, keys) (its constructor is internal there). */
fun d_2(prefs: SharedPreferences, keys: Set<String>?): SharedPreferencesView = SharedPreferencesView(prefs, keys)

/**
 * Stand-in: DataStore's SharedPreferencesMigration as the caller reads its private members: e the preferences,
 * f the keys to migrate (null: all), a(data) whether to migrate, b the migration run on a view of them.
 */
class b_2(
    @JvmField val e: Lazy<SharedPreferences>,
    @JvmField val f: Set<String>?,
    private val shouldMigrate: suspend (Any?) -> Boolean,
    @JvmField val b: Migrate,
) {
    suspend fun a(data: Any?): Boolean = shouldMigrate(data)

    /** SharedPreferencesMigration.cleanUp: removes the migrated keys (all of them when f is null) from the preferences. */
    fun cleanUp() {
        val editor = e.value.edit()
        if (f == null) editor.clear() else f.forEach { editor.remove(it) }
        editor.commit()
    }

    fun interface Migrate {
        suspend fun b(view: SharedPreferencesView, data: Any?): Any?
    }
}
