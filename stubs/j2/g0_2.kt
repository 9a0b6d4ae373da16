@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j2

import androidx.compose.foundation.text.selection.animatedSelectionMagnifier
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset

/**
 * Compose foundation's animatedSelectionMagnifier factory under its R8 name: the magnifier follows the center
 * ([magnifierCenter]) with the library's spring, drawn by [platformMagnifier].
 */
@Suppress("UNCHECKED_CAST")
class g0_2(private val magnifierCenter: Any?, private val platformMagnifier: Any?) : Function3<Modifier, Composer, Int, Modifier> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        h3.a_2.b(
            composer,
            Modifier.animatedSelectionMagnifier(
                magnifierCenter as () -> Offset,
                platformMagnifier as (() -> Offset) -> Modifier,
            ),
        )
}
