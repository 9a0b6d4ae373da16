package app.ui7

// RxJava 3 members under the R8 names MultiActionTask calls.

/** Single.blockingGet(), as the account switch waits for the user's activation. */
fun <T : Any> io.reactivex.rxjava3.core.Single<T>.c(): T = blockingGet()
