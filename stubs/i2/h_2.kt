package i2

import androidx.compose.ui.layout.Placeable

/** Placement blocks merged by kind; kind 13 is the text field minimum-size layout's: the placeable placed relative at 0, 0. */
class h_2(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? = when (kind) {
        13 -> with(scope as Placeable.PlacementScope) { (target as Placeable).placeRelative(0, 0) }
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
