package app.compose.content

import kotlin.coroutines.Continuation

/**
 * Material 3 ModalBottomSheet's dismiss-request coroutines under their R8 name (one class, by kind): kind 0
 * partialExpand(), kind 1 hide(), on the sheet's state.
 */
class e5_2(private val sheetState: r7_2, completion: Continuation<*>?, private val kind: Int) : Function2<Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val body: suspend () -> Unit = { if (kind == 0) sheetState.a.partialExpand() else sheetState.a.hide() }
        return (body as (Continuation<Any?>) -> Any?).invoke(continuation as Continuation<Any?>)
    }
}
