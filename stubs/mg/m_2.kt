package mg

import android.content.Context
import com.google.android.material.shape.ShapeAppearanceModel

/** Material's ShapeAppearanceModel.builder(context, shape, overlay) under its R8 name; a() builds it. */
object m_2 {
    @JvmStatic
    fun a(context: Context, shapeAppearanceResId: Int, overlayResId: Int): Builder =
        Builder(ShapeAppearanceModel.builder(context, shapeAppearanceResId, overlayResId))

    class Builder(private val real: ShapeAppearanceModel.Builder) {
        fun a(): ShapeAppearanceModel = real.build()
    }
}
