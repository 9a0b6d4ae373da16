package app.talk

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.text.DateFormat
import java.util.Date
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.auth.AuthSession

/** The close icon of the call screen's top bar. */
@JvmField
val buttonContent: @Composable () -> Unit = { Icon(Icons.Filled.Close, contentDescription = "Закрыть") }

/** Label of a dialog's cancel button. */
@JvmField
val lambdaM: @Composable RowScope.() -> Unit = { Text("Отмена") }

/** Label of a dialog's close button. */
@JvmField
val lambdaJ: @Composable RowScope.() -> Unit = { Text("Закрыть") }

/** The URL of one of the server theme's chat icons, e.g. "call-icon-white.svg". */
fun themeImageUrl(session: AuthSession, name: String): String =
    session.serverUrl.trimEnd('/') + "/themes/example/images/spreed/" + name

/** One message found by the message search: author, one line of its text and its date; a click opens it. */
@Composable
fun messageItem(message: TalkMessage, onClick: () -> Any?, modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                message.actorDisplayName,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                modifier = Modifier.weight(1f)
            )
            Text(
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(message.timestamp * 1000)),
                style = MaterialTheme.typography.labelSmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        Text(
            toPreviewText(message.resolvedText()),
            maxLines = 2,
            overflow = TextOverflow.Ellipsis,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

private val markdownLink = Regex("!?\\[([^\\]]*)]\\([^)]*\\)")
private val markdownEmphasis = Regex("(\\*\\*|__|~~|\\*|`)(.+?)\\1")
private val markdownLinePrefix = Regex("(?m)^\\s{0,3}(#{1,6}\\s+|>\\s?|[-*+]\\s+\\[[ xX]]\\s+|[-*+]\\s+|\\d+\\.\\s+)")
private val codeFence = Regex("(?m)^```.*$\\n?")

/**
 * The text of a message without its markdown: "**Hi** [site](https://x)" gives "Hi site".
 * Used for one-line previews.
 */
fun stripMarkdown(text: String): String {
    var plain = codeFence.replace(text, "")
    plain = markdownLinePrefix.replace(plain, "")
    plain = markdownLink.replace(plain, "$1")
    // Nested emphasis such as "***x***" needs more than one pass.
    repeat(3) { plain = markdownEmphasis.replace(plain, "$2") }
    return plain.trim()
}
