package i4

import androidx.compose.ui.platform.SoftwareKeyboardController

/** SoftwareKeyboardController (Compose UI); a = hide. */
interface o1_2 : SoftwareKeyboardController {
    fun a() = hide()
}
