package bv

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription

/** Semantics blocks merged by kind: 2 Material3's date input label, described by the label and the date pattern. */
class k(private val kind: Int, private val label: String?, private val pattern: String?) : dm.c_2 {
    override fun invoke(receiver: Any?): Any? {
        val semantics = receiver as SemanticsPropertyReceiver
        when (kind) {
            2 -> semantics.contentDescription = "$label, $pattern"
            else -> throw IllegalStateException("kind $kind is not written")
        }
        return Unit
    }
}
