package app.main

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

// Compose members under the R8 names that this package's Attachment2 reads in its Savers (LazyGridState's and
// TextFieldValue's).

/** LazyGridState's private scrollPosition, read by reflection. */
val LazyGridState.d: GridScrollPosition
    get() = GridScrollPosition(LazyGridState::class.java.getDeclaredField("scrollPosition").apply { isAccessible = true }.get(this)!!)

/** Foundation's internal LazyGridScrollPosition: b its first visible index state, c its scroll offset state (private, by reflection). */
class GridScrollPosition(private val real: Any) {
    val b: MutableIntState get() = state("index\$delegate")
    val c: MutableIntState get() = state("scrollOffset\$delegate")

    private fun state(name: String) = real.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(real) as MutableIntState
}

/** intValue. */
fun MutableIntState.w(): Int = intValue

/** annotatedString and the packed selection. */
val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)
