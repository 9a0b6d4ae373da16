package app.contract

/** activity-result's ActivityResultContract under a readable name. */
typealias ResultContract = androidx.activity.result.contract.ActivityResultContract<Any?, Any?>
