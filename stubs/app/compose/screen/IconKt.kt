package app.compose.screen

import androidx.compose.ui.semantics.Role

/** Compose's toLegacyClassName (internal in the library): the platform widget class a semantics role stands for. */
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
}
