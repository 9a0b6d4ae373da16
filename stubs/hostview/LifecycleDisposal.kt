package hostview

import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.lifecycle.Lifecycle

/**
 * Compose ui's installForLifecycle (private there) under an invented name: install disposes the view's composition
 * when the lifecycle is destroyed and gives back what undoes that, handing on to ViewCompositionStrategy's
 * DisposeOnLifecycleDestroyed.
 */
object LifecycleDisposal {
    @JvmStatic
    fun install(view: AbstractComposeView, lifecycle: Lifecycle): () -> Unit =
        ViewCompositionStrategy.DisposeOnLifecycleDestroyed(lifecycle).installFor(view)
}
