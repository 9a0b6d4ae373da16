package work

/** WorkManager's Data. */
typealias OutputData = androidx.work.Data

/** WorkManager's Data (a request's input). */
typealias WorkData = androidx.work.Data

/** WorkManager's WorkRequest. */
typealias WorkRequest = androidx.work.WorkRequest

/** WorkManager's ListenableWorker.Result.Success. */
typealias SuccessResult = androidx.work.ListenableWorker.Result.Success

/** WorkManager's ListenableWorker.Result.Failure (with output data). */
typealias FailureResult = androidx.work.ListenableWorker.Result.Failure
