package m3

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.focus.focusRequester

/** Compose UI focus modifiers. */
@Suppress("UNCHECKED_CAST")
object d_2 {
    /** Modifier.focusRequester(focusRequester), on the empty modifier. */
    @JvmStatic
    fun k(focusRequester: x_2): Modifier = Modifier.focusRequester(focusRequester.requester)

    /** Modifier.focusProperties(scope). */
    @JvmStatic
    fun i(modifier: Modifier, scope: Function1<*, *>): Modifier =
        modifier.focusProperties { (scope as Function1<q_2, Any?>).invoke(q_2(this)) }
}
