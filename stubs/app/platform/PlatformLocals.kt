package app.platform

import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

/** Compose UI's SoftwareKeyboardController under an invented name. */
typealias KeyboardController = SoftwareKeyboardController

/** Compose UI's platform composition locals under an invented name: keyboardController is LocalSoftwareKeyboardController. */
object PlatformLocals {
    @JvmField val keyboardController = LocalSoftwareKeyboardController
}
