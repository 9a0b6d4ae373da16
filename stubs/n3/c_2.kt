package n3

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect

/*
 * Stand-in for Compose's RoundRect constructor under its R8 name: the four edges and the four corner
 * radii, each packed as CornerRadius is (x bits high, y bits low), top-left, top-right, bottom-right,
 * bottom-left.
 */
private fun corner(packed: Long) = CornerRadius(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

fun c_2(left: Float, top: Float, right: Float, bottom: Float, topLeft: Long, topRight: Long, bottomRight: Long, bottomLeft: Long): RoundRect =
    RoundRect(left, top, right, bottom, corner(topLeft), corner(topRight), corner(bottomRight), corner(bottomLeft))
