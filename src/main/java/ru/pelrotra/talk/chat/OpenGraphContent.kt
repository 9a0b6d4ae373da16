/*
 * Lays out an OpenGraphObject's text as a vertical stack, going from the larger title style down
 * to a small label style for the link.
 */
package ru.pelrotra.talk.chat

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.pelrotra.talk.models.json.opengraph.OpenGraphObject

/** A link preview card's text: title, description and link, each only when present. */
@Composable
fun OpenGraphContent(openGraph: OpenGraphObject) {
    // The 8dp padding surrounds the whole stack; the texts have no spacing between them.
    Column(modifier = Modifier.padding(8.dp)) {
        openGraph.name?.let { Text(it, style = MaterialTheme.typography.titleSmall) }
        // The description stops at three lines, so a long summary keeps the card short.
        openGraph.description?.let { Text(it, style = MaterialTheme.typography.bodySmall, maxLines = 3) }
        // The link stays on one line; longer links are clipped, which is Text's default overflow.
        openGraph.link?.let { Text(it, style = MaterialTheme.typography.labelSmall, maxLines = 1) }
    }
}
