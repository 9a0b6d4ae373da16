@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package d2

import androidx.compose.animation.core.Transition
import androidx.compose.material3.animateTooltip
import androidx.compose.ui.Modifier

/** Material 3's Modifier.animateTooltip composed factory under its R8 name (kind 3, the one used), whose composed modifier materializing unpacks. */
class m_2(kind: Int, private val transition: Transition<*>) : Function3<Any?, Any?, Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(modifier: Any?, composer: Any?, changed: Any?): Any? =
        Modifier.animateTooltip(transition as Transition<Boolean>)
}
