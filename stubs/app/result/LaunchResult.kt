package app.result

/** activity-result's ActivityResult under a readable name. */
typealias LaunchResult = androidx.activity.result.ActivityResult
