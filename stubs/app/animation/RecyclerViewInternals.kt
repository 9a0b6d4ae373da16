package app.animation

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.Field
import kotlin.reflect.KProperty

// RecyclerView classes that are package-private there, seen through their fields (read by reflection) for the
// animator listeners in TypedUpdateListener.

private fun recyclerField(className: String, name: String): Field =
    Class.forName("androidx.recyclerview.widget.$className").getDeclaredField(name).apply { isAccessible = true }

/**
 * RecyclerView's FastScroller: its vertical thumb and track drawables and the RecyclerView it draws on; the
 * sizes, thumb positions and state its scroll listener updates, and updateState its setState.
 */
class FadeScrollbar(internal val scroller: RecyclerView.ItemDecoration) {
    /**
     * Nothing checks that scroller is a FastScroller: on any other ItemDecoration these reads and
     * writes throw IllegalArgumentException, as Field.get and Field.set do for an object of the
     * wrong class.
     */
    val thumbDrawable: Drawable get() = thumbField.get(scroller) as Drawable
    val trackDrawable: Drawable get() = trackField.get(scroller) as Drawable
    val hostView: RecyclerView get() = recyclerViewField.get(scroller) as RecyclerView
    val showHideAnimator: ValueAnimator get() = showHideAnimatorField.get(scroller) as ValueAnimator
    var animationState: Int
        get() = animationStateField.getInt(scroller)
        set(value) = animationStateField.setInt(scroller, value)

    val recyclerView: RecyclerView get() = hostView
    val scrollbarMinimumRange: Int by ScrollerField("mScrollbarMinimumRange")
    val recyclerViewWidth: Int by ScrollerField("mRecyclerViewWidth")
    val recyclerViewHeight: Int by ScrollerField("mRecyclerViewHeight")
    val scrollbarState: Int by ScrollerField("mState")
    var needVerticalScrollbar: Boolean by ScrollerField("mNeedVerticalScrollbar")
    var needHorizontalScrollbar: Boolean by ScrollerField("mNeedHorizontalScrollbar")
    var verticalThumbCenterY: Int by ScrollerField("mVerticalThumbCenterY")
    var verticalThumbHeight: Int by ScrollerField("mVerticalThumbHeight")
    var horizontalThumbCenterX: Int by ScrollerField("mHorizontalThumbCenterX")
    var horizontalThumbWidth: Int by ScrollerField("mHorizontalThumbWidth")

    fun updateState(state: Int) {
        // Unlike a direct call to FastScroller.setState, an exception thrown inside it arrives
        // wrapped in InvocationTargetException, as Method.invoke wraps it.
        setStateMethod.invoke(scroller, state)
    }

    private companion object {
        val setStateMethod by lazy {
            Class.forName("androidx.recyclerview.widget.FastScroller").getDeclaredMethod("setState", Int::class.java)
                .apply { isAccessible = true }
        }
        val showHideAnimatorField by lazy { recyclerField("FastScroller", "mShowHideAnimator") }
        val animationStateField by lazy { recyclerField("FastScroller", "mAnimationState") }
        val thumbField by lazy { recyclerField("FastScroller", "mVerticalThumbDrawable") }
        val trackField by lazy { recyclerField("FastScroller", "mVerticalTrackDrawable") }
        val recyclerViewField by lazy { recyclerField("FastScroller", "mRecyclerView") }
    }
}

/** One FastScroller field of a [FadeScrollbar], read and written by reflection. */
private class ScrollerField<T>(name: String) {
    private val field by lazy { recyclerField("FastScroller", name) }

    @Suppress("UNCHECKED_CAST")
    operator fun getValue(owner: FadeScrollbar, property: KProperty<*>): T = field.get(owner.scroller) as T

    operator fun setValue(owner: FadeScrollbar, property: KProperty<*>, value: T) = field.set(owner.scroller, value)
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
