package p2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot

/** Compose ui LayoutCoordinates.positionInRoot(), packed; Material 3's CircularLayout (a). */
object aa_2 {
    @JvmStatic fun q(coordinates: LayoutCoordinates): Long = coordinates.positionInRoot().let {
        (it.x.toRawBits().toLong() shl 32) or (it.y.toRawBits().toLong() and 0xFFFFFFFFL)
    }

    /** The time picker's selector centre (k1.b_2's selector drawing), a packed DpOffset. */
    @JvmStatic fun q(state: n_2): Long = state.selectorPos()

    /**
     * Material 3's internal TimePicker CircularLayout(modifier, radius, content): the children placed on
     * a circle of [radius] dp. It is private in material3, so this calls its generated accessor.
     */
    @JvmStatic fun a(modifier: Modifier, radius: Float, content: b3.j_2, composer: Composer, changed: Int) {
        circularLayout.invoke(null, modifier, radius, content, composer, changed, 0)
    }

    private val circularLayout by lazy {
        Class.forName("androidx.compose.material3.TimePickerKt").getMethod(
            "access\$CircularLayout", Modifier::class.java, java.lang.Float.TYPE, Function2::class.java,
            Composer::class.java, Integer.TYPE, Integer.TYPE
        )
    }
}
