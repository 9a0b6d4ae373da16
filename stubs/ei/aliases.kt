package ei

/** activity-result's ActivityResultContract.SynchronousResult (R8 name). */
typealias b_2 = androidx.activity.result.contract.ActivityResultContract.SynchronousResult<*>
