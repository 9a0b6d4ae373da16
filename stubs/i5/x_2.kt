package i5

import android.content.Context
import android.view.View
import androidx.activity.ComponentDialog
import androidx.activity.addCallback
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.LayoutDirection
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import java.util.UUID

/**
 * Compose ui window's DialogWrapper (internal in the library) as a small working copy: a
 * ComponentDialog whose content view [h0] composes the dialog's content; [f] updates the dismiss
 * callback, properties and layout direction.
 */
class x_2(
    onDismissRequest: () -> Unit,
    properties: w_2?,
    composeView: View,
    layoutDirection: LayoutDirection,
    density: e5.c_2,
    dialogId: UUID,
) : ComponentDialog(composeView.context) {
    private var onDismiss = onDismissRequest
    private var props = properties ?: w_2(7)

    @JvmField val h0 = Layout(context)

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        h0.tag = "Dialog:$dialogId"
        h0.setViewTreeLifecycleOwner(composeView.findViewTreeLifecycleOwner())
        h0.setViewTreeViewModelStoreOwner(composeView.findViewTreeViewModelStoreOwner())
        setContentView(h0)
        onBackPressedDispatcher.addCallback(this) {
            if (props.properties.dismissOnBackPress) onDismiss()
        }
        f(onDismissRequest, props, layoutDirection)
    }

    /** updateParameters */
    fun f(onDismissRequest: () -> Unit, properties: w_2?, layoutDirection: LayoutDirection) {
        onDismiss = onDismissRequest
        props = properties ?: props
        setCanceledOnTouchOutside(props.properties.dismissOnClickOutside)
        h0.layoutDirection = if (layoutDirection == LayoutDirection.Rtl) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }

    override fun cancel() {
        // A touch outside the dialog asks the caller to dismiss it; the caller removes the dialog.
        onDismiss()
    }

    /** DialogLayout: [m0] holds the content, [q0] creates the composition on attach, [c] creates it now. */
    class Layout(context: Context) : AbstractComposeView(context), v_2 {
        @JvmField val m0 = mutableStateOf<Any?>(null)
        @JvmField var q0 = false

        override val shouldCreateCompositionOnAttachedToWindow: Boolean get() = q0

        fun c() = createComposition()

        @Composable
        override fun Content() {
            @Suppress("UNCHECKED_CAST")
            (m0.value as? Function2<Composer, Int, Any?>)?.invoke(currentComposer, 0)
        }
    }
}
