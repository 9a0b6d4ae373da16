package app.graphics

import android.graphics.Paint
import paint.PaintWrapper

/** Compose's Paint() factory under an invented name: a new anti-aliased AndroidPaint. */
object Paints {
    @JvmStatic
    fun newPaint(): PaintWrapper = PaintWrapper(Paint(Paint.ANTI_ALIAS_FLAG))
}

/** Compose's ColorFilter under an invented name: the platform color filter. */
typealias TintFilter = android.graphics.ColorFilter

/** Compose's Brush under an invented name. */
typealias PaintBrush = graphics.PaintBrush
