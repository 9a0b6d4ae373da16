package s4

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/**
 * Compose ui-text TextStyle, as the app builds it: colors and text units come packed in longs, and
 * mask bits follow TextStyle's parameter order (0 color, 1 fontSize, 2 fontWeight, 5 fontFamily,
 * 7 letterSpacing, 15 textAlign, 17 lineHeight, 19 platformStyle). style is the library's TextStyle.
 */
class n0_2(@JvmField val style: TextStyle) {
    constructor(
        color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
        textAlign: Int, lineHeight: Long, platformStyle: PlatformTextStyle?, mask: Int,
    ) : this(
        TextStyle(
            color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
            fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
            fontWeight = if (mask and 4 != 0) null else fontWeight,
            fontFamily = if (mask and 32 != 0) null else fontFamily,
            letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
            textAlign = if (mask and (1 shl 15) != 0) TextAlign.Unspecified else TextAlign.values().firstOrNull { it.hashCode() == textAlign } ?: TextAlign.Unspecified,
            lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else textUnit(lineHeight),
            platformStyle = if (mask and (1 shl 19) != 0) null else platformStyle,
        )
    )

    override fun equals(other: Any?) = other is n0_2 && other.style == style
    override fun hashCode() = style.hashCode()
    override fun toString() = style.toString()

    companion object {
        /** TextStyle.copy(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight) with the same mask bits. */
        @JvmStatic fun a(
            base: n0_2, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
            unused1: Any?, lineHeight: Long, unused2: Any?, unused3: Any?, mask: Int,
        ): n0_2 {
            val s = base.style
            return n0_2(
                s.copy(
                    color = if (mask and 1 != 0) s.color else Color(color.toULong()),
                    fontSize = if (mask and 2 != 0) s.fontSize else textUnit(fontSize),
                    fontWeight = if (mask and 4 != 0) s.fontWeight else fontWeight,
                    fontFamily = if (mask and 32 != 0) s.fontFamily else fontFamily,
                    letterSpacing = if (mask and 128 != 0) s.letterSpacing else textUnit(letterSpacing),
                    lineHeight = if (mask and (1 shl 17) != 0) s.lineHeight else textUnit(lineHeight),
                )
            )
        }
    }
}

/** A packed TextUnit (type in the high word: 1 sp, 2 em; value float in the low word). */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
