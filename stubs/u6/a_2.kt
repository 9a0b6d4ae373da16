package u6

/** DataStore's preferencesDataStore delegate under its R8 name: s the store's name (file datastore/<s>.preferences_pb). */
class a_2(@JvmField val s: String)
