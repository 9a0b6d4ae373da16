@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package j2

import androidx.compose.foundation.magnifier
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.Density

/**
 * Compose foundation's text-field magnifier lambdas merged by kind under one R8 name. Kind 0: the platform
 * magnifier for a center: Modifier.magnifier with the text defaults, whose size in whole pixels goes to the
 * size state (an e5.l).
 */
class b1_2(private val density: Density, private val size: MutableState<Any?>, private val kind: Int) : dm.c_2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(center: Any?): Any? = when (kind) {
        0 -> Modifier.magnifier(
            sourceCenter = { (center as () -> Offset)() },
            onSizeChanged = { dpSize ->
                with(density) {
                    val width = dpSize.width.roundToPx().toLong()
                    val height = dpSize.height.roundToPx().toLong()
                    size.value = e5.l((width shl 32) or (height and 0xFFFFFFFFL))
                }
            },
            useTextDefault = true,
        )
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
