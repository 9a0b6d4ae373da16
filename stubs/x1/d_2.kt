package x1

import androidx.compose.ui.graphics.Shape

/** Compose foundation RoundedCornerShape, seen through the shape it hands on to. */
class d_2(private val shape: Shape) : CornerShape, Shape by shape {
    override fun equals(other: Any?): Boolean = other is d_2 && other.shape == shape

    override fun hashCode(): Int = shape.hashCode()

    override fun toString(): String = shape.toString()
}
