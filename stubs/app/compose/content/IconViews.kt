/*
 * Draws Material 3 Icon directly and ignores changed, which the library's Icon uses to decide
 * whether it may skip recomposition.
 */
package app.compose.content

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector

/** Material 3 Icon(imageVector, contentDescription, modifier, tint) under a readable name, in compiled form. */
object IconViews {
    @JvmStatic
    fun icon(imageVector: ImageVector?, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            Icon(
                imageVector!!,
                contentDescription,
                if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 3)) LocalContentColor.current else color(tint),
            )
        }
}
