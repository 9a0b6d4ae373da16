package u3

import androidx.compose.ui.graphics.vector.DefaultFillType

/** Compose ui vector's DefaultFillType: a is its PathFillType value. */
object h0_2 {
    @JvmField
    val a: Int = DefaultFillType.hashCode()
}
