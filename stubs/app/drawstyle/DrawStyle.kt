package app.drawstyle

/**
 * Compose's DrawStyle under a readable name, as the text span copy reads it (a small copy: the real
 * Stroke keeps cap and join as value classes): Fill, or Stroke with its width, miter, and cap and
 * join as Compose's int codes (cap 0 butt, 1 round, 2 square; join 0 miter, 1 round, 2 bevel).
 */
sealed class DrawStyle

object Fill : DrawStyle() {
    /** The object itself, as AndroidTextPaint names it. */
    val instance: Fill
        get() = this
}

class Stroke(
    val width: Float = 0.0f,
    val miter: Float = 4.0f,
    val cap: Int = 0,
    val join: Int = 0,
) : DrawStyle()
