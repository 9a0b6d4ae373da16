package conversations

import androidx.lifecycle.ViewModel
import app.flow.map.ConversationSource
import repository.ConversationsRepository

/**
 * The conversation list's view model over the stored conversations ([repository]). It is a
 * ConversationsRepository itself, handing on to [repository], since the room fetch's observer
 * (app.shared.SwitchingHolder kind 9) gives it to the task that stores a fetched conversation
 * (app.background.SuspendTask kind 9); when the fetch fails, it looks the stored one up through
 * [source] (ConversationSuspendLambda kind 1).
 */
class ConversationsViewModel(val repository: ConversationsRepository, source: ConversationSource) :
    ViewModel(), ConversationsRepository by repository, ConversationSource by source
