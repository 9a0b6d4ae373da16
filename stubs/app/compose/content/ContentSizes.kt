package app.compose.content

import androidx.compose.material3.ButtonDefaults

/** Material 3 ButtonDefaults' minimum size under a readable name, in dp. */
object ContentSizes {
    @JvmField
    val minWidth: Float = ButtonDefaults.MinWidth.value

    @JvmField
    val minHeight: Float = ButtonDefaults.MinHeight.value
}
