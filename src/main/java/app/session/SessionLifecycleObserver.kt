package app.session

import androidx.lifecycle.LifecycleObserver
import t2.MutableState

/**
 * The lifecycle observer ActionLambda (kind 16) adds to the owner's lifecycle and DisposableCallback (kind 10)
 * removes again; [kind] selects its use. [authState] is ActionLambda's auth.AuthState, a class not yet written.
 */
class SessionLifecycleObserver(
    val authState: Any?,
    val state: MutableState<*>,
    val callback: t2.a1_2,
    val kind: Int,
) : LifecycleObserver
