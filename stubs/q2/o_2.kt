package q2

import androidx.compose.material3.TooltipState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Merged lambda. Kind 0 is the tooltip's long-click action: shows the tooltip [second] in the scope [first] and
 * reports it handled; kind 6 gives the lazy grid's item provider: the content held by the state [first] (second is
 * the grid state).
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class o_2(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            (first as CoroutineScope).launch { (second as TooltipState).show() }
            true
        }
        else -> (first as State<*>).value
    }
}
