/*
 * Adds or removes one day string in the byDays set of a RecurrenceRule held in Compose state. It
 * always writes a new rule copy back, so readers of the state see the change.
 */
package app.calendar

import androidx.compose.runtime.MutableState
import app.dispatch.Action

class ToggleSelectionAction(
    private val selected: Boolean,
    private val item: String,
    private val state: MutableState<RecurrenceRule>
) : Action {
    override fun invoke() {
        val rule = state.value
        val current = rule.byDays.toMutableSet()

        // A selected day is removed, any other one is added.
        if (selected) {
            current.remove(item)
        } else {
            current.add(item)
        }

        // Because current is a set, adding a day that is already there or removing one that is
        // missing leaves byDays unchanged.
        state.value = rule.copy(byDays = current)
    }
}
