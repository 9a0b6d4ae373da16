package i4

import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.Clipboard

/**
 * Compose UI's Clipboard (1.8+; the bridge step puts it on AndroidClipboard): a sets the clip entry on the platform
 * clipboard the Clipboard wraps, as its setClipEntry does (the copy calls it outside a coroutine).
 */
interface h_2 : Clipboard {
    fun a(entry: ClipEntry) = nativeClipboard.setPrimaryClip(entry.clipData)
}
