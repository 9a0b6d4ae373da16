package colors

import com.google.android.material.color.utilities.DynamicColor
import com.google.android.material.color.utilities.DynamicScheme
import com.google.android.material.color.utilities.MaterialDynamicColors

/** Material's dynamic colour roles (MaterialDynamicColors), under the names the chat rows use. */
object DynamicColorProvider {
    @JvmField
    val colors = Roles(MaterialDynamicColors())

    class Roles(private val roles: MaterialDynamicColors) {
        /** The secondary text colour: onSurfaceVariant. */
        fun secondaryText(): Role = Role(roles.onSurfaceVariant())
    }

    class Role(private val color: DynamicColor) {
        fun argb(scheme: DynamicScheme): Int = color.getArgb(scheme)
    }
}
