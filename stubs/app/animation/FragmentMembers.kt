package app.animation

import android.content.DialogInterface
import androidx.appcompat.view.menu.MenuBuilder
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

// Fragment and AppCompat members under the names TaskDispatcher uses; DialogFragment's mOnDismissListener and
// FragmentManager's execPendingActions are not public there, so they are reached by reflection.

private val dismissListenerField by lazy {
    DialogFragment::class.java.getDeclaredField("mOnDismissListener").apply { isAccessible = true }
}

private val execPendingActionsMethod by lazy {
    FragmentManager::class.java.getDeclaredMethod("execPendingActions", Boolean::class.javaPrimitiveType).apply { isAccessible = true }
}

/** DialogFragment's mOnDismissListener. */
val DialogFragment.dismissListener: DialogInterface.OnDismissListener
    get() = dismissListenerField.get(this) as DialogInterface.OnDismissListener

/** FragmentManager.execPendingActions(allowStateLoss). */
fun FragmentManager.executePendingActions(allowStateLoss: Boolean): Boolean =
    execPendingActionsMethod.invoke(this, allowStateLoss) as Boolean

/** MenuBuilder.stopDispatchingItemsChanged(). */
fun MenuBuilder.suspendItemUpdates() = stopDispatchingItemsChanged()

/** MenuBuilder.startDispatchingItemsChanged(). */
fun MenuBuilder.resumeItemUpdates() = startDispatchingItemsChanged()
