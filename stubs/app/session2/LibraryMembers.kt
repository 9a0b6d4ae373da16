package app.session2

import androidx.compose.ui.platform.UriHandler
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
