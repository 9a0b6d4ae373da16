package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/** The material-icons pattern's cache of the built Filled.Fingerprint vector (built by its first user). */
object FingerprintIcon {
    var cached: ImageVector? = null
}
