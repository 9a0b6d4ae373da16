package app.fonts

import android.graphics.Paint

/** One Paint per thread, reused to derive typefaces with variation settings. */
object FontPaintHolder {
    @JvmField
    val paintCache = ThreadLocal<Paint>()
}
