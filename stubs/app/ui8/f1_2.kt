@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

/**
 * Compose foundation's TextLayoutResultProxy (internal there) under this package's R8 name: a wrapper
 * handing each member on to the real proxy. a value, b innerTextFieldCoordinates, c decorationBoxCoordinates.
 */
class f1_2 internal constructor(
    internal val proxy: androidx.compose.foundation.text.TextLayoutResultProxy,
) {
    /** A new proxy for [value] that keeps the previous proxy's decoration box coordinates. */
    constructor(value: TextLayoutResult, decorationBoxCoordinates: LayoutCoordinates?) :
        this(androidx.compose.foundation.text.TextLayoutResultProxy(value, null, decorationBoxCoordinates))

    val a: TextLayoutResult get() = proxy.value
    var b: LayoutCoordinates?
        get() = proxy.innerTextFieldCoordinates
        set(value) { proxy.innerTextFieldCoordinates = value }
    var c: LayoutCoordinates?
        get() = proxy.decorationBoxCoordinates
        set(value) { proxy.decorationBoxCoordinates = value }
}
