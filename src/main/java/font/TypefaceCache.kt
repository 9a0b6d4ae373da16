/*
 * Returns a normal-style typeface for a family name, creating it once and reusing the cached
 * instance afterwards. If creation throws, a default bold or regular face is chosen from the name
 * instead.
 */
package font

import android.graphics.Typeface

/**
 * Reuse previously-created [Typeface] objects.
 */
object TypefaceCache {

    val typefaceCache = hashMapOf<String, Typeface?>()

    fun loadTypeface(fontFamily: String): Typeface {
        typefaceCache[fontFamily]?.let { return it }
        return try {
            Typeface.create(fontFamily, Typeface.NORMAL).also { typefaceCache[fontFamily] = it }
        } catch (exception: Exception) {
            // fallbacks are not cached
            if (fontFamily.contains("medium") or fontFamily.contains("bold")) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
        }
    }

}
