@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.autofill

import androidx.compose.ui.autofill.ContentType
import androidx.compose.ui.autofill.contentHints

/** Compose's autofill hints of a ContentType, as the array a ViewStructure takes. */
object ContentTypeHints {
    @JvmStatic
    fun toArray(contentType: ContentType): Array<String>? = contentType.contentHints
}
