/*
 * Turns a MutableState into a one-argument lambda that writes the incoming value, or for kind 3
 * calls the function held in the state.
 */
package app.main

import androidx.compose.runtime.MutableState
import kotlin.Unit

class StateSetter(state: MutableState<Any?>, kind: Int) : (Any?) -> Any? {
        val kind: Int
        val state: MutableState<Any?>

        init {
            this.kind = kind
            this.state = state
        }

        override fun invoke(arg: Any?): Any? {
            when (kind) {
                0 -> {
                    state.value = arg as String
                }
                1 -> {
                    val input = arg as i2.k
                    // Writes b when the flag c is set, and a otherwise.
                    val text = if (input.c) input.b else input.a
                    state.value = text
                }
                2 -> {
                    arg as List<*>
                    if (state != null) {
                        state.value = arg
                    }
                }
                3 -> {
                    val arg2 = arg as n3.a_2
                    @Suppress("UNCHECKED_CAST")
                    val callback = state.value as (n3.a_2) -> Unit
                    callback.invoke(arg2)
                }
                4 -> {
                    state.value = arg as String
                }
                else -> {
                    // Kinds 0, 4 and any unlisted kind store a String, failing on other types.
                    arg as String
                    state.value = arg
                }
            }
            return Unit
        }
    }
