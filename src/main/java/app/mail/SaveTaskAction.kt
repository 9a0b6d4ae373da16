package app.mail

import androidx.compose.runtime.MutableState

/** The task editor's save button: hands the current name, deadline, priority and notes to [onSave]. */
class SaveTaskAction(
    private val onSave: (String, String, Int, String) -> Any?,
    private val name: MutableState<String>,
    private val deadline: MutableState<String>,
    private val priority: MutableState<Int>,
    private val notes: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        onSave(name.value, deadline.value, priority.value, notes.value)
    }
}
