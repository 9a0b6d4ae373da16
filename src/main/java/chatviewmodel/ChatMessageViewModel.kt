package chatviewmodel

import androidx.lifecycle.ViewModel
import chat.ChatMessageRepository
import kotlinx.coroutines.flow.FlowCollector

/** The chat screen's message actions, through its repository. */
class ChatMessageViewModel(val chatRepository: ChatMessageRepository) : ViewModel()

/** Collects a flow only for its side effects. */
object IgnoringCollector : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = Unit
}
