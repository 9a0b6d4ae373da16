/*
 * Renders the list held in state as a lazily composed column. Each element gets one padded,
 * full-width Text line showing that element's toString().
 */
package app.ui7

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.pelrotra.talk.conversationlist.ConversationsListActivity
import runtime.composeWith

/** The conversation list screen's content: one line per conversation the state holds. */
class ConversationsListContent {
    fun Content(state: t2.d1_2, activity: ConversationsListActivity, composer: Composer, changed: Int) = composeWith(composer) {
        LazyColumn {
            // If state's value is not a List, or is null, the safe cast yields null and orEmpty
            // shows an empty column instead of failing.
            items((state.value as? List<*>).orEmpty()) { conversation ->
                Text(text = conversation.toString(), modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp))
            }
        }
    }
}
