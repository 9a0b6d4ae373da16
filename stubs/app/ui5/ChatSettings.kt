package app.ui5

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.CheckBox
import androidx.core.content.ContextCompat
import app.avatar.DimensionUtils

/**
 * Nextcloud's ViewThemeUtils (android-common ui, not served): stand-in that leaves views in the app theme's
 * colours; files gives the plain icon of a MIME type.
 */
class ChatSettings {
    val platform = Platform()
    val files = Files()
    val material = Material()

    class Platform {
        /** Tints [checkBox] with the server's colour in the library; here it keeps the theme's. */
        fun themeCheckbox(checkBox: CheckBox) = Unit
    }

    class Material {
        /** Runs [action] with the server's colour scheme in the library (withScheme); here the view keeps the theme's. */
        fun applyScheme(view: android.view.View, action: Function1<*, *>) = Unit
    }

    class Files {
        fun getFileTypeIcon(context: Context, mimeType: String?): Drawable? =
            ContextCompat.getDrawable(context, DimensionUtils.getIconForMimeType(mimeType))
    }
}
