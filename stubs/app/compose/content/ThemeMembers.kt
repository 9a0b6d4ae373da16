package app.compose.content

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

// Material 3 names that app.compose.content.ContentLambda's compiled lambdas use.

/** Material 3's Typography (MaterialTheme provides style, its bodyLarge, as the text style of its content). */
typealias TypeScale = Typography

val TypeScale.style: TextStyle get() = bodyLarge

/** The content padding a Material 3 Scaffold hands its body. */
typealias ItemScope = PaddingValues

object Spacings {
    /** Material 3's DropdownMenuItemHorizontalPadding (private in MenuKt), in dp: the text's start gap after a leading icon. */
    @JvmField
    val leadingGap: Float = Class.forName("androidx.compose.material3.MenuKt")
        .getDeclaredField("DropdownMenuItemHorizontalPadding").apply { isAccessible = true }.getFloat(null)
}
