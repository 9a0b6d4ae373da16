/*
 * Groups the views updated for a progress display. Only the preview image must be non-null.
 */
package app.avatar

import android.widget.ImageView
import android.widget.ProgressBar
import androidx.emoji2.widget.EmojiTextView

data class ProgressUi(
    val progressBar: ProgressBar?,
    val messageText: EmojiTextView?,
    val previewImage: ImageView
)
