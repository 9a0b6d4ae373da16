package v6

/** DataStore's Preferences.Key under its R8 name. */
typealias d_2 = androidx.datastore.preferences.core.Preferences.Key<Any?>
