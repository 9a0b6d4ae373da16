/*
 * The handler gets the callback itself as its argument.
 */
package app.widgets

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.addCallback
import androidx.lifecycle.LifecycleOwner

/** androidx.activity's OnBackPressedDispatcher.addCallback(owner, enabled = true, onBackPressed). */
object ChipGroup {
    fun observe(
        dispatcher: OnBackPressedDispatcher,
        owner: LifecycleOwner,
        onBackPressed: (OnBackPressedCallback) -> Unit,
    ): OnBackPressedCallback = dispatcher.addCallback(owner) { onBackPressed(this) }
}
