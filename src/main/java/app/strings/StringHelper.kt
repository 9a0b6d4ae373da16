package app.strings

import java.text.Normalizer

object StringHelper {
    /** [text] in Unicode normal form C. */
    @JvmStatic
    fun normalize(text: String): String = Normalizer.normalize(text, Normalizer.Form.NFC)
}
