package result

/** AndroidX Activity's ActivityResult. */
typealias ActivityResult = androidx.activity.result.ActivityResult
