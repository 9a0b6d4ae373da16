/*
 * Three chat composables, each taking its Composer and changed word last and drawing through
 * composeWith: a themed background box around caller content, a single-line search field, and a
 * reply preview with a close button. Untyped lambdas are cast to their Compose shapes before they
 * are called.
 */
package app.talk

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import app.auth.AuthSession
import runtime.composeWith

// Chat composables that app.dispatch.ComposableLambda (kinds 17, 19, 20) restarts, in compiled form.

/** The chat's background behind content. */
@Suppress("UNCHECKED_CAST")
fun chatBackground(session: AuthSession, modifier: Modifier, content: Function3<*, *, *, *>, composer: Composer, changed: Int) =
    composeWith(composer) {
        // The content lambda is cast to a BoxScope composable and run inside the box with the
        // current composer and changed word 0.
        Box(modifier.background(MaterialTheme.colorScheme.background)) {
            (content as Function3<BoxScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
        }
    }

/** The search field: query, each edit to onQueryChange. */
fun searchField(query: String, onQueryChange: (Any?) -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
    composeWith(composer) {
        // The field shows only query, so the caller must feed each edit back through onQueryChange
        // for typing to appear.
        TextField(value = query, onValueChange = { onQueryChange(it) }, modifier = modifier, singleLine = true)
    }

/** The message being replied to, its author and text, with a button that calls onDismiss. */
fun ReplyPreview(message: TalkMessage, onDismiss: () -> Any?, modifier: Modifier, composer: Composer, changed: Int) =
    composeWith(composer) {
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // The weight gives the text column the width left after the close button, so long text
            // is cut with an ellipsis instead of pushing the button out.
            Column(Modifier.weight(1f)) {
                Text(message.actorDisplayName, style = MaterialTheme.typography.labelMedium)
                Text(toPreviewText(message.resolvedText()), maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            IconButton(onClick = { onDismiss() }) { Icon(Icons.Filled.Close, contentDescription = null) }
        }
    }
