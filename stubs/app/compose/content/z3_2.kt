/*
 * Each function forwards to Material 3's Icon and ignores changed, so it never skips recomposition
 * as the library's compiled form does.
 */
package app.compose.content

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector

/** Material 3 IconKt under its R8 name: a Icon(Painter, ...), b Icon(ImageVector, ...), in compiled form. */
object z3_2 {
    @JvmStatic
    fun a(painter: Painter, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            Icon(painter, contentDescription, if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 3)) LocalContentColor.current else color(tint))
        }

    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        runIn(composer) {
            Icon(imageVector, contentDescription, if (isDefault(defaults, 2)) Modifier else modifier ?: Modifier,
                if (isDefault(defaults, 3)) LocalContentColor.current else color(tint))
        }
}
