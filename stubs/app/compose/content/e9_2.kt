/*
 * Both entry points reach Material 3 Text with autoSize, fontStyle, fontFamily and onTextLayout
 * always null, since these signatures carry none of them. They drop changed and changed1, which
 * the library's Text uses to decide whether it may skip recomposition.
 */
package app.compose.content

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit

/** Material 3 TextKt under its R8 name: b and d are Text(String, ...) in compiled form. */
object e9_2 {
    /** Text with the default-mask layout of Text(text, modifier, color, fontSize, fontStyle, fontWeight, ...). */
    @JvmStatic
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: d5.k?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(0, text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, defaults)

    /** Text with the default-mask layout of Text(text, modifier, color, autoSize, fontSize, ...): one slot more. */
    @JvmStatic
    fun d(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?, letterSpacing: Long,
        textDecoration: TextDecoration?, textAlign: d5.k?, lineHeight: Long, overflow: Int, softWrap: Boolean,
        maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = text(1, text, modifier, color, fontSize, fontWeight, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, style, composer, defaults)

    private fun text(
        shift: Int, text: String, modifier: Modifier?, color: Long, fontSize: Long, fontWeight: FontWeight?,
        letterSpacing: Long, textDecoration: TextDecoration?, textAlign: d5.k?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, style: TextStyle?, composer: Composer, defaults: Int,
    ) {
        fun dflt(index: Int) = isDefault(defaults, if (index >= 3) index + shift else index)
        runIn(composer) {
            // A null style that is not marked default falls back to LocalTextStyle.current here.
            Text(
                text,
                if (dflt(1)) Modifier else modifier ?: Modifier,
                if (dflt(2)) Color.Unspecified else color(color),
                null,
                if (dflt(3)) TextUnit.Unspecified else textUnit(fontSize),
                null,
                if (dflt(5)) null else fontWeight,
                null,
                if (dflt(7)) TextUnit.Unspecified else textUnit(letterSpacing),
                if (dflt(8)) null else textDecoration,
                if (dflt(9)) null else textAlign?.let { textAlign(it.a) },
                if (dflt(10)) TextUnit.Unspecified else textUnit(lineHeight),
                if (dflt(11)) textOverflow(1) else textOverflow(overflow),
                if (dflt(12)) true else softWrap,
                if (dflt(13)) Int.MAX_VALUE else maxLines,
                if (dflt(14)) 1 else minLines,
                null,
                if (dflt(16) || style == null) LocalTextStyle.current else style,
            )
        }
    }
}
