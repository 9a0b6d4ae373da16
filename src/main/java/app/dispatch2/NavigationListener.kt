/*
 * Handles back navigation: it starts disabled and, when a gesture completes, runs the holder's
 * callback. Start, progress and cancel events are ignored.
 */
package app.dispatch2

import androidx.navigationevent.NavigationEvent
import app.chat.BackHandlerInfo
import app.chat.ViewModelHolder
import app.navigation.NavigationBase

class NavigationListener(val backHandlerInfo: BackHandlerInfo, holder: ViewModelHolder) : NavigationBase() {

    init {
        this.holder = holder
        // Stays inactive until other code enables it.
        this.enabled = false
    }

    override fun onCancelled() {

    }

    override fun onCompleted() {
        (holder as ViewModelHolder).callback?.run()
    }

    override fun onStarted(event: NavigationEvent) {

    }

    override fun onProgressed(navigationEvent: NavigationEvent) {

    }

}
