/*
 * Routes one input value to a Compose MutableState, choosing the action by a caseIndex that is
 * fixed at construction. Most cases cast the input to the expected type (String, Boolean,
 * TalkMessage, TextFieldValue, DetailSection or TaskItem), store it and return Unit. Three cases
 * differ: 4 returns a callback's result, 6 returns a CleanupAction, and 19 reads the state instead
 * of writing it.
 */
package app.mail

import androidx.compose.ui.text.input.TextFieldValue
import app.ui.compose2.CleanupAction
import app.talk.TalkMessage
import app.screens.DetailSection
import app.screens.TaskItem

class StateSetterLambda(
    state: androidx.compose.runtime.MutableState<*>,
    val caseIndex: Int,
) : dm.ValueCallback2 {
    /**
     * Because of erasure, this cast checks nothing about the stored type at runtime. Only the
     * per-case casts of input limit what ends up in the state.
     */
    @Suppress("UNCHECKED_CAST") val state = state as androidx.compose.runtime.MutableState<Any?>
    override fun invoke(input: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The String cases (0, 2, 3, 7, 8, 10 to 17 and 28) all behave alike. Each throws
                // if the input is null or not a String.
                val s = input as String
                state.value = s
                return Unit
            }
            1 -> {
                val msg = input as TalkMessage
                state.value = msg
                return Unit
            }
            2 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            3 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            4 -> {
                val progress = input as Float
                // Here the state must hold a callback rather than data. The Float is passed
                // through to it, and whatever Number comes back is converted to Float; for
                // example, an Int 1 returns 1.0f.
                return ((state.value as dm.ValueCallback2).invoke(progress) as Number).toFloat()
            }
            5 -> {
                val draft = input as TextFieldValue
                state.value = draft
                return Unit
            }
            6 -> {
                val scope = input as t2.g0_2
                // Stores nothing. The caller gets a CleanupAction built with 8 and this same
                // state, instead of Unit.
                return CleanupAction(8, state)
            }
            7 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            8 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            9 -> {
                val selection = input as DetailSection
                state.value = selection
                return Unit
            }
            10 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            11 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            12 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            13 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            14 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            15 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            16 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            17 -> {
                val s = input as String
                state.value = s
                return Unit
            }
            18 -> {
                val item = input as TaskItem
                state.value = item
                return Unit
            }
            19 -> {
                val receiver = input as p4.a0_2
                // Sets the property only when the stored text is not blank.
                if (!(state.value as CharSequence).isBlank()) {
                    // The state must hold a String here, since the blank test casts it to
                    // CharSequence and this line casts it to String. For example, "  " writes
                    // nothing, while "abc" is set under p4.w_2.L.
                    val text = state.value as String
                    receiver.set(p4.w_2.L, text)
                }
                return Unit
            }
            20 -> {
                // Unlike case 5, a null input is accepted here and sets the state to null.
                val draft = input as TextFieldValue?
                state.value = draft
                return Unit
            }
            21 -> {
                // Cases 21 to 27 all store a Boolean. A null or non-Boolean input throws.
                val s = input as Boolean
                state.value = s
                return Unit
            }
            22 -> {
                val s = input as Boolean
                state.value = s
                return Unit
            }
            23 -> {
                val s = input as Boolean
                state.value = s
                return Unit
            }
            24 -> {
                val s = input as Boolean
                state.value = s
                return Unit
            }
            25 -> {
                val s = input as Boolean
                state.value = s
                return Unit
            }
            26 -> {
                val s = input as Boolean
                state.value = s
                return Unit
            }
            27 -> {
                val s = input as Boolean
                state.value = s
                return Unit
            }
            28 -> {
                val s = input as String
                state.value = s
                return Unit
            }
        }
        // Reached only when caseIndex matches no branch, because every branch returns. The input
        // must then be a String.
        val n = input as String
        state.value = n
        return Unit
    }
}
