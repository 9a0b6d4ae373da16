/*
 * Wraps one focus requester in a lambda that either hands it to a focus-properties scope or acts
 * on it from a keyboard action, depending on kind.
 */
package app.main

import androidx.compose.foundation.text.KeyboardActionScope
import kotlin.Unit

class FocusAction(focusRequester0: m3.x_2, kind0: Int) : (Any?) -> Any? {
        val kind: Int
        val focusRequester: m3.x_2

        init {
            kind = kind0
            focusRequester = focusRequester0
        }

        override fun invoke(arg: Any?): Any? {
            val p1 = arg
            // Kinds 0 and 2 run the same code, as do 1 and every other value; each call returns
            // Unit.
            when (kind) {
                0 -> {
                    // focusProperties block
                    p1 as m3.q_2
                    p1.f(focusRequester)
                }
                1 -> {
                    // KeyboardActions block
                    p1 as KeyboardActionScope
                    // p1 is only cast; the call uses the stored requester.
                    m3.x_2.a(focusRequester)
                }
                2 -> {
                    // focusProperties block
                    p1 as m3.q_2
                    p1.f(focusRequester)
                }
                else -> {
                    // KeyboardActions block
                    p1 as KeyboardActionScope
                    m3.x_2.a(focusRequester)
                }
            }
            return Unit
        }
    }
