package p2

import androidx.compose.material3.Typography
import s4.n0_2

/**
 * Material3 Typography: fields a..o are its fifteen styles in declaration order (display, headline,
 * title, body, label; large, medium, small), l as l_2. typography is the library's Typography.
 */
class pa_2(@JvmField val typography: Typography) {
    /** Typography(displayLarge, titleLarge, titleMedium, titleSmall, bodyLarge, bodyMedium, bodySmall, labelLarge, labelMedium, labelSmall); mask 62 leaves display medium/small and headline at their defaults. */
    constructor(
        displayLarge: n0_2, titleLarge: n0_2, titleMedium: n0_2, titleSmall: n0_2, bodyLarge: n0_2,
        bodyMedium: n0_2, bodySmall: n0_2, labelLarge: n0_2, labelMedium: n0_2, labelSmall: n0_2, mask: Int,
    ) : this(
        Typography().copy(
            displayLarge = displayLarge.style, titleLarge = titleLarge.style, titleMedium = titleMedium.style,
            titleSmall = titleSmall.style, bodyLarge = bodyLarge.style, bodyMedium = bodyMedium.style,
            bodySmall = bodySmall.style, labelLarge = labelLarge.style, labelMedium = labelMedium.style,
            labelSmall = labelSmall.style,
        )
    )

    @JvmField val a = n0_2(typography.displayLarge)
    @JvmField val b = n0_2(typography.displayMedium)
    @JvmField val c = n0_2(typography.displaySmall)
    @JvmField val d = n0_2(typography.headlineLarge)
    @JvmField val e = n0_2(typography.headlineMedium)
    @JvmField val f = n0_2(typography.headlineSmall)
    @JvmField val g = n0_2(typography.titleLarge)
    @JvmField val h = n0_2(typography.titleMedium)
    @JvmField val i = n0_2(typography.titleSmall)
    @JvmField val j = n0_2(typography.bodyLarge)
    @JvmField val k = n0_2(typography.bodyMedium)
    @JvmField val l_2 = n0_2(typography.bodySmall)
    @JvmField val m = n0_2(typography.labelLarge)
    @JvmField val n = n0_2(typography.labelMedium)
    @JvmField val o = n0_2(typography.labelSmall)

    override fun equals(other: Any?) = other is pa_2 && other.typography == typography
    override fun hashCode() = typography.hashCode()
}
