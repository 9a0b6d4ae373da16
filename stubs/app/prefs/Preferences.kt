package app.prefs

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

/** DataStore's MutablePreferences under an invented name (app.mail.SuspendActionTask kind 3). */
typealias PreferenceEditor = MutablePreferences

/** DataStore's Preferences.Key under an invented name. */
typealias PreferenceKey<T> = Preferences.Key<T>
