package app.field

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Hands a scanned QR text to the data request callback. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
class QrResultTask(
    private val text: String,
    launcherState: MutableState<Any?>,
    failureState: MutableState<Any?>,
    qrState: MutableState<Any?>,
    private val dataRequest: Function1<*, *>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (dataRequest as (String) -> Any?)(text)
    }
}
