@file:JvmName("n0_2")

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

/** Compose ui-text TextStyle. */
typealias n0_2 = TextStyle

/**
 * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, textAlign, lineHeight,
 * platformStyle) as compiled calls pass it: colors and text units packed in longs, textAlign as its
 * int value, and mask bits in TextStyle's parameter order (0 color, 1 fontSize, 2 fontWeight,
 * 5 fontFamily, 7 letterSpacing, 15 textAlign, 17 lineHeight, 19 platformStyle).
 */
fun n0_2(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    textAlign: Int, lineHeight: Long, platformStyle: PlatformTextStyle?, mask: Int,
): TextStyle = TextStyle(
    color = if (mask and 1 != 0) Color.Unspecified else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) TextUnit.Unspecified else textUnit(fontSize),
    fontWeight = if (mask and 4 != 0) null else fontWeight,
    fontFamily = if (mask and 32 != 0) null else fontFamily,
    letterSpacing = if (mask and 128 != 0) TextUnit.Unspecified else textUnit(letterSpacing),
    textAlign = if (mask and (1 shl 15) != 0) TextAlign.Unspecified
        else TextAlign.values().firstOrNull { it.hashCode() == textAlign } ?: TextAlign.Unspecified,
    lineHeight = if (mask and (1 shl 17) != 0) TextUnit.Unspecified else textUnit(lineHeight),
    platformStyle = if (mask and (1 shl 19) != 0) null else platformStyle,
)

/** TextStyle.copy(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight) with the same packing and mask bits. */
fun a(
    base: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long,
    other1: Any?, lineHeight: Long, other2: Any?, other3: Any?, mask: Int,
): TextStyle = base.copy(
    color = if (mask and 1 != 0) base.color else Color(color.toULong()),
    fontSize = if (mask and 2 != 0) base.fontSize else textUnit(fontSize),
    fontWeight = if (mask and 4 != 0) base.fontWeight else fontWeight,
    fontFamily = if (mask and 32 != 0) base.fontFamily else fontFamily,
    letterSpacing = if (mask and 128 != 0) base.letterSpacing else textUnit(letterSpacing),
    lineHeight = if (mask and (1 shl 17) != 0) base.lineHeight else textUnit(lineHeight),
)

/** A packed TextUnit (type in the high word: 1 sp, 2 em; value float in the low word). */
private fun textUnit(packed: Long): TextUnit {
    val value = Float.fromBits(packed.toInt())
    return when (packed ushr 32) {
        1L -> value.sp
        2L -> value.em
        else -> TextUnit.Unspecified
    }
}
