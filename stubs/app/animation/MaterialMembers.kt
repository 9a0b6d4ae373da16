package app.animation

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.internal.CollapsingTextHelper
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.textfield.TextInputLayout

// Material members under their R8 names; the layout's text helper and the behavior's shape drawable
// are not public there, so they are read by reflection.

private val textHelperField by lazy {
    TextInputLayout::class.java.getDeclaredField("collapsingTextHelper").apply { isAccessible = true }
}

private val shapeDrawableField by lazy {
    BottomSheetBehavior::class.java.getDeclaredField("materialShapeDrawable").apply { isAccessible = true }
}

/** TextInputLayout's collapsingTextHelper. */
val TextInputLayout.w1: CollapsingTextHelper get() = textHelperField.get(this) as CollapsingTextHelper

/** CollapsingTextHelper.setExpansionFraction. */
fun CollapsingTextHelper.m(fraction: Float) = setExpansionFraction(fraction)

/** BottomSheetBehavior's materialShapeDrawable, or null. */
val BottomSheetBehavior<*>.i: MaterialShapeDrawable? get() = shapeDrawableField.get(this) as MaterialShapeDrawable?

/** MaterialShapeDrawable.setInterpolation. */
fun MaterialShapeDrawable.r(interpolation: Float) = setInterpolation(interpolation)
