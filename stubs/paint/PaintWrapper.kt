package paint

import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader

/**
 * Compose's AndroidPaint (a Paint wrapper) under an invented name, with Compose's int codes:
 * style 0 fill, 1 stroke; cap 0 butt, 1 round, 2 square; join 0 miter, 1 round, 2 bevel;
 * blend mode as Compose's BlendMode index (3 is SrcOver, the default).
 */
class PaintWrapper(@JvmField val nativePaint: Paint) {
    /** The blend mode last set (3, SrcOver, at first). */
    private var mode = 3

    val blendMode: Int get() = mode

    val paint: Paint get() = nativePaint

    val colorFilter: ColorFilter? get() = nativePaint.colorFilter

    fun setColorFilter(filter: ColorFilter?) {
        nativePaint.colorFilter = filter
    }

    fun setAlpha(alpha: Float) {
        nativePaint.alpha = Math.round(alpha * 255.0f)
    }

    fun strokeCap(): Int = when (nativePaint.strokeCap) { Paint.Cap.ROUND -> 1; Paint.Cap.SQUARE -> 2; else -> 0 }

    fun strokeJoin(): Int = when (nativePaint.strokeJoin) { Paint.Join.ROUND -> 1; Paint.Join.BEVEL -> 2; else -> 0 }

    /** Compose's FilterQuality: 0 (None) turns bitmap filtering off, any other on. */
    fun setFilterQuality(quality: Int) {
        nativePaint.isFilterBitmap = quality != 0
    }

    fun setShader(shader: Shader?) {
        nativePaint.shader = shader
    }

    fun setStyle(style: Int) {
        nativePaint.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }

    fun setStrokeWidth(width: Float) {
        nativePaint.strokeWidth = width
    }

    fun setStrokeCap(cap: Int) {
        nativePaint.strokeCap = when (cap) { 1 -> Paint.Cap.ROUND; 2 -> Paint.Cap.SQUARE; else -> Paint.Cap.BUTT }
    }

    fun setStrokeJoin(join: Int) {
        nativePaint.strokeJoin = when (join) { 1 -> Paint.Join.ROUND; 2 -> Paint.Join.BEVEL; else -> Paint.Join.MITER }
    }

    /** Only the modes Porter-Duff has a name for are set; 3 (SrcOver) and the others clear any mode. */
    fun setBlendMode(mode: Int) {
        this.mode = mode
        val duff = when (mode) {
            0 -> PorterDuff.Mode.CLEAR; 1 -> PorterDuff.Mode.SRC; 2 -> PorterDuff.Mode.DST; 3 -> null
            4 -> PorterDuff.Mode.DST_OVER; 5 -> PorterDuff.Mode.SRC_IN; 6 -> PorterDuff.Mode.DST_IN
            7 -> PorterDuff.Mode.SRC_OUT; 8 -> PorterDuff.Mode.DST_OUT; 9 -> PorterDuff.Mode.SRC_ATOP
            10 -> PorterDuff.Mode.DST_ATOP; 11 -> PorterDuff.Mode.XOR; 12 -> PorterDuff.Mode.ADD
            13 -> PorterDuff.Mode.MULTIPLY; 14 -> PorterDuff.Mode.SCREEN; 15 -> PorterDuff.Mode.OVERLAY
            16 -> PorterDuff.Mode.DARKEN; 17 -> PorterDuff.Mode.LIGHTEN
            else -> null
        }
        nativePaint.xfermode = duff?.let { PorterDuffXfermode(it) }
    }
}
