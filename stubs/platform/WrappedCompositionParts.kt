@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")
// Stand-in: Compose ui's private WrappedComposition (Wrapper.android.kt) and its setContent body; written from its callers in ui/input/ComposeLambda.kt (case 16).

package platform

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composition
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Compose ui's internal AndroidComposeView.ViewTreeOwners (what setOnViewTreeOwnersAvailable hands its callback). */
typealias ViewTreeOwners = AndroidComposeView.ViewTreeOwners

/** WrappedComposition: disposed, the observed lifecycle, the last content and the wrapped composition. */
class ContentHost(val owner: AndroidComposeView, original: Composition) : LifecycleEventObserver {
    var disposed = false
    var lifecycle: Lifecycle? = null
    var content: (Any?, Any?) -> Any? = { _, _ -> Unit }
    val composition = HostedComposition(original)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!disposed) {
                disposed = true
                lifecycle?.removeObserver(this)
            }
            composition.original.dispose()
        } else if (event == Lifecycle.Event.ON_CREATE && !disposed) {
            composition.setContent(ContentLambda(this, content, 1))
        }
    }
}

/** The wrapped Composition, whose content is given as a compiled composable (Composer, changed). */
class HostedComposition(val original: Composition) {
    @Suppress("UNCHECKED_CAST")
    fun setContent(content: Any) {
        val body = content as (Composer, Int) -> Any?
        original.setContent { body(currentComposer, 1) }
    }
}

/** WrappedComposition.setContent's inner content (kind 1): the host's content under the Android composition locals. */
class ContentLambda(val host: ContentHost, val content: (Any?, Any?) -> Any?, val kind: Int) : (Composer, Int) -> Unit {
    private val body: @Composable () -> Unit = {
        ProvideAndroidCompositionLocals(host.owner) { content(currentComposer, 1) }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (body as (Composer, Int) -> Unit)(composer, changed)
    }
}
