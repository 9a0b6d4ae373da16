package w4

import android.graphics.Typeface
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.GenericFontFamily

/** Compose ui-text PlatformTypefaces under its R8 name: c the default typeface, n a generic family's. */
interface x_2 {
    fun c(italic: Int, weightTargetInfo: FontWeight): Typeface

    fun n(fontFamilyInfo: u_2, weightTargetInfo: FontWeight, italic: Int): Typeface
}

/** Compose ui-text GenericFontFamily. */
typealias u_2 = GenericFontFamily

/** GenericFontFamily.name under its R8 name. */
val GenericFontFamily.Z: String get() = name
