@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.session2

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerType
import androidx.compose.ui.platform.UriHandler
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

// Compose members under the R8 names this package's compiled lambdas (ActionRunner) read them by.

/** AnnotatedString.Range.item. */
val <T> AnnotatedString.Range<T>.a: T get() = item

/** LinkAnnotation.Url.url. */
val LinkAnnotation.Url.a: String get() = url

/** UriHandler.openUri. */
fun UriHandler.a(uri: String) = openUri(uri)

/** TextFieldValue.selection, packed (start in the high word, end in the low word). */
val TextFieldValue.b: Long get() = (selection.start.toLong() shl 32) or (selection.end.toLong() and 0xFFFFFFFFL)

/** TextFieldValue.composition. */
val TextFieldValue.c: TextRange? get() = composition

/** PointerInputChange.type as its int (1 touch, 2 mouse, 3 stylus, 4 eraser, 0 unknown). */
val PointerInputChange.i: Int
    get() = when (type) {
        PointerType.Touch -> 1
        PointerType.Mouse -> 2
        PointerType.Stylus -> 3
        PointerType.Eraser -> 4
        else -> 0
    }

/** PointerInputChange.consume. */
fun PointerInputChange.a() = consume()

/** ViewConfiguration.longPressTimeoutMillis. */
fun ViewConfiguration.b(): Long = longPressTimeoutMillis

/** LazyGridState.scrollPosition (internal there), for its nearest-range state f. */
val LazyGridState.d: ScrollPosition get() = ScrollPosition { nearestRange }

/**
 * The part of a lazy list's or grid's scroll position ActionRunner and ChatTask read: f the range of items near the
 * first visible one, Compose's own nearestRange (internal there; Compose updates it when the first visible index changes).
 */
class ScrollPosition(nearestRange: () -> IntRange) {
    constructor(state: LazyListState) : this({ state.nearestRange })

    val f: State<jm.d_2> = derivedStateOf { nearestRange().let { jm.d_2(it.first, it.last, 1) } }
}
