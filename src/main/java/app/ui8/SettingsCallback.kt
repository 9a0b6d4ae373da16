/*
 * Runs one of several callbacks against the shared text field state, selected by kind. Kind 0
 * stores a Boolean in q, and kind 1 records decoration coordinates in the layout proxy. Kind 2
 * applies a new value. Kinds 3 and above forward an IME action to r.b.
 */
package app.ui8

import androidx.compose.ui.text.input.ImeAction
import app.ui8.c0_2
import app.ui8.m0_2

/** Callbacks on the text field state; [kind] selects which one runs. */
class SettingsCallback(
    val viewModel: m0_2,
    val kind: Int,
) : dm.c_2 {
    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> viewModel.q.value = obj as Boolean
            1 -> {
                val coordinates = obj as f4.w_2
                val layoutProxy = viewModel.d()
                if (layoutProxy != null) {
                    layoutProxy.c = coordinates
                }
            }
            2 -> {
                val state = viewModel
                val floatingToolbar = state.t
                val value = obj as x4.x_2
                val text = value.a.X
                val untransformedText = state.j
                // When the text differs from the untransformed text, the handle state resets to
                // None. The toolbar flag is then cleared, or s is cleared if the toolbar flag was
                // already false.
                if (text != untransformedText?.X) {
                    state.k.value = c0_2.None
                    if (floatingToolbar.value as Boolean) {
                        floatingToolbar.value = false
                    } else {
                        state.s.value = false
                    }
                }
                // f and e are reset with s4.m0_2.b whether or not the text changed.
                val zero = s4.m0_2.b
                state.f(zero)
                state.e(zero)
                state.u.invoke(value)
                val recomposeScope = state.b
                val owner = recomposeScope.a
                owner?.s(recomposeScope, null)
            }
            3 -> {
                val action = obj as ImeAction
                viewModel.r.b(action.a)
            }
            else -> {
                val action = obj as ImeAction
                return viewModel.r.b(action.a)
            }
        }
        return Unit
    }
}
