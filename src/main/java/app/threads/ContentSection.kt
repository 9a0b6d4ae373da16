/*
 * Draws from the given state alone and keeps no state of its own; retrying belongs to the caller,
 * as the error view's button only hands the failed state and its error back through onRetry.
 */
package app.threads

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import ru.pelrotra.talk.threadsoverview.ThreadsState
import ru.torvanex.pelrotra.mobile.R

/** The threads overview's content: a progress indicator, the threads (title and replies), or the error with a retry. */
@Composable
fun ContentSection(state: ThreadsState, onRetry: (ThreadsState, Throwable) -> Unit) {
    when (state) {
        ThreadsState.Loading -> CircularProgressIndicator()
        is ThreadsState.Loaded -> LazyColumn {
            // Each thread becomes one row of the lazy list, composed only as it scrolls into view.
            items(state.threads) {
                // A null title shows as an empty headline; numReplies is passed twice, once to
                // pick the plural form and once as the count written in the text.
                ListItem(
                    headlineContent = { Text(it.title.orEmpty()) },
                    supportingContent = { Text(pluralStringResource(R.plurals.thread_replies, it.numReplies, it.numReplies)) },
                )
            }
        }
        is ThreadsState.Failed -> Column {
            // An error without a message shows as empty text above the retry button.
            Text(state.error.message.orEmpty())
            IconButton({ onRetry(state, state.error) }) { Icon(Icons.Filled.Refresh, contentDescription = null) }
        }
    }
}
