package app.compose.screen

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role

/**
 * Compose's toLegacyClassName (internal in the library): the platform widget class a semantics role stands for;
 * Icon is Coil's AsyncImage as sb.m_2.b calls it (an image loaded from a URL).
 */
object IconKt {
    @JvmStatic
    fun classNameFor(role: Role): String? = when (role) {
        Role.Button -> "android.widget.Button"
        Role.Checkbox -> "android.widget.CheckBox"
        Role.RadioButton -> "android.widget.RadioButton"
        Role.Image -> "android.widget.ImageView"
        Role.DropdownList -> "android.widget.Spinner"
        else -> null
    }

    @JvmStatic
    fun Icon(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, mask: Int) =
        sb.m_2.b(model, contentDescription, modifier, contentScale, composer, changed, mask)
}
