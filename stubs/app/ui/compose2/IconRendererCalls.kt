package app.ui.compose2

import android.graphics.drawable.Drawable
import androidx.compose.runtime.Composer

/** IconRenderer.drawDrawable under its R8 name a (ComposeLambda kind 3, its restart lambda). */
fun app.ui5.IconRenderer.a(drawable: Drawable, composer: Composer, changed: Int) = drawDrawable(drawable, composer, changed)
