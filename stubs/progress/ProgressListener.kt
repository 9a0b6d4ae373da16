package progress

/** DataStore's corruption handler for a preferences store. */
typealias ProgressListener = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<androidx.datastore.preferences.core.Preferences>
