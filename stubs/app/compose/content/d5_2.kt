package app.compose.content

/**
 * Material 3 ModalBottomSheet's completion handler of its dismiss coroutines under its R8 name (kind 1, the one
 * used): calls onDismissRequest once the sheet is no longer visible.
 */
class d5_2(private val state: r7_2, private val onDismissRequest: dm.a_2, kind: Int) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        if (!state.a.isVisible) onDismissRequest.a()
    }
}
