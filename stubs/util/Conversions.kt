package util

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntSize
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull

/** Library conversions under an invented name: Compose's IntSize as a Size, OkHttp's media-type parse (toMediaTypeOrNull). */
object Conversions {
    fun toSize(size: IntSize): Size = Size(size.width.toFloat(), size.height.toFloat())

    fun parseContentType(type: String): MediaType? = type.toMediaTypeOrNull()
}
