package a8

import android.view.translation.TranslationResponseValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse

/** Compose UI's view-translation helper (R8 name): k is the translated text value of a response. */
object b_2 {
    @JvmStatic
    fun k(response: ViewTranslationResponse): TranslationResponseValue? =
        response.getValue(ViewTranslationRequest.ID_TEXT)
}
