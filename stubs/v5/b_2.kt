package v5

import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/** AndroidX core's ResourcesCompat.FontCallback under its R8 name. */
typealias b_2 = ResourcesCompat.FontCallback

/** onFontRetrieved. */
fun ResourcesCompat.FontCallback.j(typeface: Typeface) = onFontRetrieved(typeface)
