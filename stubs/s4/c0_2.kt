@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package s4

import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotatedStringSaver
import androidx.compose.ui.text.Saver as saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.save

/** Compose ui-text Savers: a(value, saver, scope) is save(...), a the AnnotatedString saver, p TextRange.Saver (ranges boxed as m0_2). */
object c0_2 {
    @JvmField val a: Saver<AnnotatedString, Any> = AnnotatedStringSaver
    @JvmField val p: Saver<TextRange, Any> = TextRange.saver

    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(value: Any?, saver: Saver<*, *>, scope: SaverScope): Any =
        save(if (value is m0_2) TextRange(m0_2.f(value.a), m0_2.e(value.a)) else value, saver as Saver<Any?, Any>, scope)
}
