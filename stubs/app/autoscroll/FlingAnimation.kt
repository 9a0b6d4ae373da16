package app.autoscroll

import android.view.View
import android.widget.ListView
import androidx.core.widget.AutoScrollHelper
import androidx.core.widget.ListViewAutoScrollHelper
import java.lang.reflect.Field

// Stand-ins: androidx.core's AutoScrollHelper and its private ClampedScroller, as the scroll animation runnable
// reads them; their fields and methods are not public there, so they are reached by reflection.

private val fields = java.util.concurrent.ConcurrentHashMap<String, Field>()

/** The field, looked up once (the runnable reads these every frame). */
private fun field(owner: Class<*>, name: String): Field =
    fields.getOrPut(owner.name + '.' + name) { owner.getDeclaredField(name).apply { isAccessible = true } }

private val shouldAnimateMethod by lazy { AutoScrollHelper::class.java.getDeclaredMethod("shouldAnimate").apply { isAccessible = true } }
private val getValueAtMethod by lazy {
    scrollerClass.getDeclaredMethod("getValueAt", Long::class.javaPrimitiveType).apply { isAccessible = true }
}

private val scrollerClass by lazy { Class.forName("androidx.core.widget.AutoScrollHelper\$ClampedScroller") }

/** AutoScrollHelper: targetView mTarget, scroller mScroller, the mAnimating/mNeedsReset/mNeedsCancel flags, listView ListViewAutoScrollHelper's mTarget. */
class FlingAnimation(private val helper: AutoScrollHelper) {
    val targetView: View get() = field(AutoScrollHelper::class.java, "mTarget").get(helper) as View
    val scroller: FlingState get() = FlingState(field(AutoScrollHelper::class.java, "mScroller").get(helper)!!)
    /**
     * ListViewAutoScrollHelper's field is read with no type check, so for any other
     * AutoScrollHelper this throws IllegalArgumentException, as Field.get does.
     */
    val listView: ListView get() = field(ListViewAutoScrollHelper::class.java, "mTarget").get(helper) as ListView
    var animating: Boolean
        get() = flag("mAnimating").getBoolean(helper)
        set(value) = flag("mAnimating").setBoolean(helper, value)
    var needsReset: Boolean
        get() = flag("mNeedsReset").getBoolean(helper)
        set(value) = flag("mNeedsReset").setBoolean(helper, value)
    var needsCancel: Boolean
        get() = flag("mNeedsCancel").getBoolean(helper)
        set(value) = flag("mNeedsCancel").setBoolean(helper, value)

    /**
     * Through Method.invoke, an exception thrown by shouldAnimate, or by getValueAt in interpolate
     * below, arrives wrapped in InvocationTargetException rather than as itself.
     */
    fun shouldAnimate(): Boolean =
        shouldAnimateMethod.invoke(helper) as Boolean

    private fun flag(name: String) = field(AutoScrollHelper::class.java, name)
}

/** ClampedScroller: lastTime is mDeltaTime, rampDownDuration mEffectiveRampDown, targetVelocity mTargetVelocityY, interpolate getValueAt. */
class FlingState(private val scroller: Any) {
    var startTime: Long
        get() = field(scrollerClass, "mStartTime").getLong(scroller)
        set(value) = field(scrollerClass, "mStartTime").setLong(scroller, value)
    var lastTime: Long
        get() = field(scrollerClass, "mDeltaTime").getLong(scroller)
        set(value) = field(scrollerClass, "mDeltaTime").setLong(scroller, value)
    var stopTime: Long
        get() = field(scrollerClass, "mStopTime").getLong(scroller)
        set(value) = field(scrollerClass, "mStopTime").setLong(scroller, value)
    var stopValue: Float
        get() = field(scrollerClass, "mStopValue").getFloat(scroller)
        set(value) = field(scrollerClass, "mStopValue").setFloat(scroller, value)
    val rampDownDuration: Int get() = field(scrollerClass, "mEffectiveRampDown").getInt(scroller)
    val targetVelocity: Float get() = field(scrollerClass, "mTargetVelocityY").getFloat(scroller)

    fun interpolate(time: Long): Float =
        getValueAtMethod.invoke(scroller, time) as Float
}
