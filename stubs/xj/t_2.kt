package xj

import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.MaterialDynamicColors

/**
 * Material color utilities' MaterialDynamicColors under its R8 name: a is the shared instance and
 * each one-letter getter one of its colour roles, whose b gives the colour's ARGB in a scheme.
 * Which role stood behind which letter is not known from the callers; the letters follow the
 * library's declaration order (a its first role, b its second, and on through z and A to Z).
 */
class t_2(private val real: MaterialDynamicColors) {
    /** One colour role. */
    class Role(private val color: DynamicColor) {
        fun b(scheme: s_2): Int = color.getArgb(scheme as DynamicScheme)
    }

    fun a() = Role(real.primaryPaletteKeyColor())

    fun b() = Role(real.secondaryPaletteKeyColor())

    fun c() = Role(real.tertiaryPaletteKeyColor())

    fun q() = Role(real.surfaceVariant())

    fun r() = Role(real.onSurfaceVariant())

    fun s() = Role(real.inverseSurface())

    fun t() = Role(real.inverseOnSurface())

    fun u() = Role(real.outline())

    fun x() = Role(real.scrim())

    fun y() = Role(real.surfaceTint())

    fun B() = Role(real.primaryContainer())

    fun C() = Role(real.onPrimaryContainer())

    fun I() = Role(real.tertiary())

    fun J() = Role(real.onTertiary())

    fun K() = Role(real.tertiaryContainer())

    fun N() = Role(real.onError())

    fun O() = Role(real.errorContainer())

    fun R() = Role(real.primaryFixedDim())

    fun U() = Role(real.secondaryFixed())

    fun V() = Role(real.secondaryFixedDim())

    fun W() = Role(real.onSecondaryFixed())

    fun X() = Role(real.onSecondaryFixedVariant())

    fun Z() = Role(real.tertiaryFixedDim())

    companion object {
        @JvmField
        val a = t_2(MaterialDynamicColors())
    }
}
