package app.chat3

import androidx.compose.runtime.MutableState

/** The reschedule entries of a scheduled message's sheet: close it and open the date (kind 0) or time picker. */
class SheetStateAction(
    val showTimePicker: MutableState<Boolean>,
    val selectedMessage: MutableState<*>,
    val showDatePicker: MutableState<Boolean>,
    val showActionsSheet: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        showActionsSheet.value = false
        // The selected message stays set, so the picker knows which message it reschedules.
        if (kind == 0) showDatePicker.value = true else showTimePicker.value = true
    }
}

/**
 * Send now (kind 0), reschedule (1) or delete (2) from the sheet: close it and hand the selected
 * message to [callback]; a deleted message is no longer selected.
 */
class SheetCallbackAction(
    val callback: Function1<*, *>,
    val selectedMessage: MutableState<*>,
    val showActionsSheet: MutableState<Boolean>,
    val kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        showActionsSheet.value = false
        val message = selectedMessage.value ?: return
        (callback as (Any?) -> Any?)(message)
        if (kind == 2) (selectedMessage as MutableState<Any?>).value = null
    }
}

/** Open the thread of the selected message; inside a thread view ([filterByThread]) it only closes the sheet. */
class SheetThreadAction(
    val filterByThread: Boolean,
    val onOpenThread: Function1<*, *>,
    val selectedMessage: MutableState<*>,
    val showActionsSheet: MutableState<Boolean>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        showActionsSheet.value = false
        val message = selectedMessage.value ?: return
        if (!filterByThread) (onOpenThread as (Any?) -> Any?)(message)
    }
}
