package app.settings

import android.content.Context

import app.lockscreen.ContextCheck

/**
 * A value resolved for a preference key (ThemeColor is the one kind): its style, state and primary
 * color, and the pick among early, late and fallback values for an elapsed time.
 */
interface ResolvedValue : ContextCheck {

    fun pickByAge(elapsed: Long, early: EmptySlots, late: EmptySlots, fallback: EmptySlots): EmptySlots

    fun pickDefault(elapsed: Long, early: EmptySlots, late: EmptySlots, fallback: EmptySlots): EmptySlots

    val style: Int

    val state: Int

    /** The state does not depend on the context. */
    override fun getState(context: Context): Int = state

    fun primaryColor(context: Context): Int
}
