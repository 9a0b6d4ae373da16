package app.compose.content

/**
 * A compiled lambda class that holds several bodies picked by [kind]; only its constructor is
 * called here (ScannerIntents' composable fields, which nothing composes), and invoke, DataStore's write actor's
 * onUndeliveredElement (app/chat4/ChatStateHandler.kt kind 7): the update's caller gets the cause.
 */
class z2_2(@JvmField val kind: Int) {
    fun invoke(element: Any?, cause: Throwable?) {
        (element as r6.k0_2).b.completeExceptionally(
            cause ?: java.util.concurrent.CancellationException("DataStore scope was cancelled before updateData could complete")
        )
    }
}
