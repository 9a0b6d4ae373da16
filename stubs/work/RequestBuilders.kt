package work

/** WorkManager's WorkRequest.Builder (the app.core2 stub). */
typealias RequestBuilder = app.core2.WorkRequestBuilder

/** OneTimeWorkRequest.Builder (the app.core2 stub, by kind and worker class). */
typealias WorkerRequestBuilder = app.core2.OneTimeRequestBuilder
