package app.ui.listeners

import android.view.ViewGroup
import androidx.activity.BackEventCompat

/**
 * Subclasses must implement start and commit; progress and cancel do nothing by default. This
 * class never changes started or committed itself.
 */
abstract class SpecialEffect {

    var started: Boolean = false

    var committed: Boolean = false

    /**
     * Start the special effect with this [container].
     */
    abstract fun start(container: ViewGroup)

    /**
     * Progress the special effect with this [container] and current [backEvent].
     */
    open fun progress(backEvent: BackEventCompat?, container: ViewGroup) {
        // optional override
    }

    /**
     * Commit the special effect with this [container].
     */
    abstract fun commit(container: ViewGroup)

    /**
     * Cancel the special effect with this [container].
     */
    open fun cancel(container: ViewGroup) {
        // optional override
    }
}
