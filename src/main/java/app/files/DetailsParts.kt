package app.files

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.compose.content.AssetImage
import app.ui.compose2.Palette as ThemeColors
import java.text.DateFormat
import java.util.Date

// The pieces of the item details panel (ItemDetailsContent).

/** The item a details panel shows: a files item. */
typealias DownloadItem = FileItem

/** The details panel's tab (BrowserViewModel.setDetailsTab). */
typealias FileDetailsTab = ActivityTab

/** Whether the item is among the user's favourites. */
val FileItem.isFavorite: Boolean get() = favorite

/** A byte count in the largest unit that keeps it at 1 or more, e.g. 1536 gives "1.5 КБ". */
internal fun formatFileSize(bytes: Long): String = BrowserScreens.formatSize(bytes)

/** A tab of the details panel: its chrome icon and label; the active tab is outlined in the accent colour. */
@Composable
internal fun TabButton(icon: String, label: String, active: Boolean, onClick: () -> Unit, modifier: Modifier) {
    Row(
        modifier = modifier.clip(RoundedCornerShape(8.dp))
            .border(1.dp, if (active) ThemeColors.accent else ThemeColors.border, RoundedCornerShape(8.dp))
            .background(if (active) ThemeColors.mutedBackground else ThemeColors.background)
            .clickable(onClick = onClick).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        AssetImage("file:///android_asset/chrome/$icon", null, Modifier.size(16.dp))
        Text(text = label, color = ThemeColors.onSurface, fontWeight = if (active) FontWeight.SemiBold else FontWeight.Normal)
    }
}

/** The sharing tab: [label] over the item's shares (who and with which rights), or [message] when there are none; a tap on a share hands its name to [onItemClick]. */
@Composable
internal fun FolderBrowserSection(label: String, shares: List<FileShareEntry>, message: String?, onItemClick: (String) -> Unit) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = label, style = MaterialTheme.typography.titleSmall, color = ThemeColors.onSurface)
        if (shares.isEmpty() && message != null) Text(text = message, color = ThemeColors.textMuted)
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            items(shares, key = { it.id }) { share ->
                Column(modifier = Modifier.fillMaxWidth().clickable { onItemClick(share.shareWith) }.padding(vertical = 8.dp)) {
                    Text(text = share.label, color = ThemeColors.onSurface)
                    Text(text = share.permissionsLabel, style = MaterialTheme.typography.bodySmall, color = ThemeColors.textMuted)
                }
            }
        }
    }
}

/**
 * The discussion tab: [label], the item's activities (user, message, time), then a comment field
 * holding [text] (changes go to [onTextChange]) and a send button ([onSend]); [message] shows when
 * there is no activity. [title] is the item owner's name, shown as the field's hint.
 */
@Composable
internal fun FileActivitySection(
    label: String, title: String, activities: List<ActivityEntry>, text: String, onTextChange: (String) -> Unit,
    onSend: () -> Unit, message: String?,
) {
    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = label, style = MaterialTheme.typography.titleSmall, color = ThemeColors.onSurface)
        if (activities.isEmpty() && message != null) Text(text = message, color = ThemeColors.textMuted)
        LazyColumn(modifier = Modifier.weight(1f).fillMaxWidth()) {
            items(activities, key = { it.id }) { entry ->
                Column(modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp)) {
                    Text(text = entry.message, color = ThemeColors.onSurface)
                    val time = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(entry.timestampMillis))
                    Text(text = listOf(entry.user, time).filter { it.isNotBlank() }.joinToString(" · "), style = MaterialTheme.typography.bodySmall, color = ThemeColors.textMuted)
                }
            }
        }
        Row(verticalAlignment = Alignment.CenterVertically) {
            OutlinedTextField(value = text, onValueChange = onTextChange, placeholder = { Text(text = title) }, modifier = Modifier.weight(1f))
            TextButton(onClick = onSend, enabled = text.isNotBlank()) { Text(text = "Отправить") }
        }
    }
}
