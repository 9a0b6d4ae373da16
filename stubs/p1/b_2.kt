package p1

import android.content.ClipData
import androidx.compose.ui.text.AnnotatedString

/** Compose UI's toClipEntry: a is the clip entry of a text (here the platform's plain-text ClipData). */
object b_2 {
    @JvmStatic
    fun a(text: AnnotatedString): ClipData = ClipData.newPlainText(null, text.text)
}
