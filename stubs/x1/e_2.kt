package x1

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Compose foundation RoundedCornerShapeKt: a is CircleShape, a(size) is RoundedCornerShape(size.dp). */
object e_2 {
    @JvmField
    val a: d_2 = d_2(CircleShape)

    @JvmStatic
    fun a(size: Float): d_2 = d_2(RoundedCornerShape(size.dp))

    @JvmStatic
    fun a(size: Int): d_2 = d_2(RoundedCornerShape(size.dp))
}
