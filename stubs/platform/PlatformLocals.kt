package platform

import androidx.compose.ui.platform.LocalResources

/** Compose UI's platform composition locals: localResources is LocalResources. */
object PlatformLocals {
    @JvmField
    val localResources = LocalResources
}
