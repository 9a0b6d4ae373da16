package scheduling

/** WorkManager under an invented name: getInstance(context) and enqueue(request). */
typealias WorkSchedulerProvider = androidx.work.WorkManager
