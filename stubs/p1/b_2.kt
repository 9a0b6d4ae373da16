@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package p1

import androidx.compose.foundation.internal.toClipEntry
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.text.AnnotatedString

/** Foundation's toClipEntry (internal there): a is the clip entry of a text. */
object b_2 {
    @JvmStatic
    fun a(text: AnnotatedString): ClipEntry = text.toClipEntry()!!
}
