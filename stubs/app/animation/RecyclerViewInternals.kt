package app.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field

// RecyclerView classes that are package-private there, seen through their fields (read by reflection) for the
// animator listeners in TypedUpdateListener.

private fun recyclerField(className: String, name: String): Field =
    Class.forName("androidx.recyclerview.widget.$className").getDeclaredField(name).apply { isAccessible = true }

/** RecyclerView's FastScroller: its vertical thumb and track drawables and the RecyclerView it draws on. */
class FadeScrollbar(private val scroller: RecyclerView.ItemDecoration) {
    val thumbDrawable: Drawable get() = thumbField.get(scroller) as Drawable
    val trackDrawable: Drawable get() = trackField.get(scroller) as Drawable
    val hostView: RecyclerView get() = recyclerViewField.get(scroller) as RecyclerView
    val showHideAnimator: ValueAnimator get() = showHideAnimatorField.get(scroller) as ValueAnimator
    var animationState: Int
        get() = animationStateField.getInt(scroller)
        set(value) = animationStateField.setInt(scroller, value)

    private companion object {
        val showHideAnimatorField by lazy { recyclerField("FastScroller", "mShowHideAnimator") }
        val animationStateField by lazy { recyclerField("FastScroller", "mAnimationState") }
        val thumbField by lazy { recyclerField("FastScroller", "mVerticalThumbDrawable") }
        val trackField by lazy { recyclerField("FastScroller", "mVerticalTrackDrawable") }
        val recyclerViewField by lazy { recyclerField("FastScroller", "mRecyclerView") }
    }
}

/** ItemTouchHelper's RecoverAnimation: progress is its fraction (setFraction). */
class ContentHelper(private val animation: Animator.AnimatorListener) {
    var progress: Float
        get() = fractionField.getFloat(animation)
        set(value) = fractionField.setFloat(animation, value)

    private companion object {
        val fractionField by lazy { recyclerField("ItemTouchHelper\$RecoverAnimation", "mFraction") }
    }
}
