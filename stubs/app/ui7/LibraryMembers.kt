package app.ui7

// kotlinx.coroutines members under the R8 names MultiActionTask calls.

/** Job.invokeOnCompletion(handler), as the sheet's hide job gets its dismiss handler. */
fun kotlinx.coroutines.Job.F(handler: (Throwable?) -> Unit): kotlinx.coroutines.DisposableHandle = invokeOnCompletion(handler)
