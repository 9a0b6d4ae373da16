package bb

/** WorkManager's Data under its R8 name. */
typealias g_2 = androidx.work.Data
