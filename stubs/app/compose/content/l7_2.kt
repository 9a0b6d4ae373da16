package app.compose.content

import androidx.compose.material3.Shapes

/** Material 3 Shapes under its R8 name (the final class is held in shapes): c medium. */
class l7_2(@JvmField val shapes: Shapes) {
    @JvmField val c: x1.d_2 = x1.d_2(shapes.medium)
}
