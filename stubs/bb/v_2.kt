package bb

/** WorkManager's ListenableWorker under its R8 name. */
typealias v_2 = androidx.work.ListenableWorker
