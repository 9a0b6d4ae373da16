package app.emoji

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat

/**
 * Compose foundation's emoji-load callback under an invented name: when emoji2 finishes loading
 * its font, [state] turns true, so text that waited on it is measured again. [owner] is the
 * status delegate that registered it.
 */
class EmojiLoadCallback(private val state: MutableState<Boolean>, val owner: Any?) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        state.value = true
    }
}
