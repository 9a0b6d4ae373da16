package v6

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** DataStore's MutablePreferences under its R8 name (app.call.SuspendTask kind 17). */
typealias a_2 = MutablePreferences

/** MutablePreferences.set(key, value) under its R8 name. */
fun <T> a_2.f(key: Preferences.Key<T>, value: T) = set(key, value)
