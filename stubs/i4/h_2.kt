package i4

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Compose UI's Clipboard (1.8) on the platform clipboard: a sets the clip entry. */
class h_2(private val context: Context) {
    fun a(entry: ClipData) = context.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(entry)
}
