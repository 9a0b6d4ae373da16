package p2

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/**
 * Material3 Typography: fields a..o are its fifteen styles in declaration order (display, headline,
 * title, body, label; large, medium, small), l as l_2. typography is the library's Typography.
 */
class pa_2(@JvmField val typography: Typography) {
    /** Typography(displayLarge, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall); mask 62 leaves display medium/small and headline at their defaults. */
    constructor(
        displayLarge: TextStyle, titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle, bodyLarge: TextStyle,
        bodyMedium: TextStyle, bodySmall: TextStyle, labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle, mask: Int,
    ) : this(
        Typography().copy(
            displayLarge = displayLarge, titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall,
            bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall, labelLarge = labelLarge,
            labelMedium = labelMedium, labelSmall = labelSmall,
        )
    )

    @JvmField val a: TextStyle = typography.displayLarge
    @JvmField val b: TextStyle = typography.displayMedium
    @JvmField val c: TextStyle = typography.displaySmall
    @JvmField val d: TextStyle = typography.headlineLarge
    @JvmField val e: TextStyle = typography.headlineMedium
    @JvmField val f: TextStyle = typography.headlineSmall
    @JvmField val g: TextStyle = typography.titleLarge
    @JvmField val h: TextStyle = typography.titleMedium
    @JvmField val i: TextStyle = typography.titleSmall
    @JvmField val j: TextStyle = typography.bodyLarge
    @JvmField val k: TextStyle = typography.bodyMedium
    @JvmField val l_2: TextStyle = typography.bodySmall
    @JvmField val m: TextStyle = typography.labelLarge
    @JvmField val n: TextStyle = typography.labelMedium
    @JvmField val o: TextStyle = typography.labelSmall

    override fun equals(other: Any?) = other is pa_2 && other.typography == typography
    override fun hashCode() = typography.hashCode()
}
