package app.main

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TextFieldValue

// Compose members under the R8 names that this package's Attachment2 reads in its Savers (LazyGridState's and
// TextFieldValue's).

/** LazyGridState's scroll position: b its first visible index, c its scroll offset. */
val LazyGridState.d: GridScrollPosition get() = GridScrollPosition(this)

/** Foundation's LazyGridScrollPosition, read through the state's public first visible item index and offset. */
class GridScrollPosition(state: LazyGridState) {
    val b: MutableIntState = mutableIntStateOf(state.firstVisibleItemIndex)
    val c: MutableIntState = mutableIntStateOf(state.firstVisibleItemScrollOffset)
}

/** intValue. */
fun MutableIntState.w(): Int = intValue

/** annotatedString and the packed selection. */
val TextFieldValue.a: AnnotatedString get() = annotatedString
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)
