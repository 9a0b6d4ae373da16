package lt

import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion

/**
 * Semantics blocks merged by kind; only kind 8 is written: Material3's date picker headline, a polite live region
 * described by the text.
 */
class b_2(private val text: String?, private val kind: Int) : dm.c_2 {
    override fun invoke(receiver: Any?): Any? {
        val semantics = receiver as SemanticsPropertyReceiver
        when (kind) {
            8 -> {
                semantics.liveRegion = LiveRegionMode.Polite
                semantics.contentDescription = text!!
            }
            else -> throw IllegalStateException("kind $kind is not written")
        }
        return Unit
    }
}
