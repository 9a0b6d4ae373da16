package androidx.compose.foundation

import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import conversation.ConversationHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Stand-in for Compose foundation's focusable node: it tells its callback of focus changes, emits
 * focus interactions on its source, and holds a pin and a bounds observer while focused.
 */
abstract class SettingsViewModel : ConversationHost() {
    var callback: ((Boolean) -> Unit)? = null
    var interactionSource: MutableInteractionSource? = null
    var pressInteraction: FocusInteraction.Focus? = null
    var controller: Controller? = null
    /** The node's label, read by a bound reference that resolves it to text. */
    var label: CharSequence? = null
    private val scope = MainScope()

    /** The focused-bounds observer the node reports to. */
    interface Controller {
        fun node(): ConversationHost
    }

    fun viewScope(): CoroutineScope = scope

    /** Tells the bounds observer that the focused bounds changed. */
    abstract fun reloadSettings()

    fun updateInteraction(source: MutableInteractionSource, interaction: Interaction) {
        scope.launch { source.emit(interaction) }
    }
}
