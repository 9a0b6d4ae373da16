package callbacks

import android.content.Context
import android.view.ActionMode
import android.view.Menu
import androidx.appcompat.view.SupportActionModeWrapper

/** AppCompat's SupportActionModeWrapper.CallbackWrapper, with its fields under readable names. */
class ActionModeCallbackWrapper(@JvmField val context: Context, @JvmField val callback: ActionMode.Callback) :
    SupportActionModeWrapper.CallbackWrapper(context, callback) {
    /**
     * The superclass's own menu wrapping never reads or fills menus.
     */
    @JvmField val menus = androidx.collection.SimpleArrayMap<Any?, Any?>()

    fun wrap(mode: androidx.appcompat.view.ActionMode): ActionMode = getActionModeWrapper(mode)
}
