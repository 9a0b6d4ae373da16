package app.drawing

import android.graphics.drawable.Drawable

/**
 * Fades [fadeTarget]: app.ui4.AnimationUpdateListener mode 4 sets its alpha (0 to 255) on each frame and keeps
 * the fraction (0 to 1) in [alphaFraction].
 */
class FadingPainter(val fadeTarget: Drawable) {
    var alphaFraction = 1f
}
