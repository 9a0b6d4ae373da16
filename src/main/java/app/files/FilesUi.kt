package app.files

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** The files panels' small pieces, for compiled callers that pass their composer. */
object FilesUi {
    /** One file or folder line (a folder marked by its trailing slash); a tap calls [onClick]. */
    @JvmStatic
    fun FileRow(item: FileItem, onClick: dm.a_2, composer: Composer, changed: Int) = composeWith(composer) {
        Text(
            text = if (item.isDirectory) item.name + "/" else item.name,
            style = MaterialTheme.typography.bodyLarge,
            modifier = Modifier.fillMaxWidth().clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 10.dp),
        )
    }

    /** The close mark of a panel. */
    @JvmStatic
    fun CloseButton(onClick: dm.a_2, modifier: Modifier, composer: Composer, changed: Int) = composeWith(composer) {
        IconButton(onClick = { onClick.invoke() }, modifier = modifier) { Text(text = "✕") }
    }

    /** A section choice of the sidebar, highlighted while [selected]. */
    @JvmStatic
    fun SectionOption(label: String, selected: Boolean, onClick: dm.a_2, composer: Composer, changed: Int) = composeWith(composer) {
        Text(
            text = label,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            modifier = Modifier.fillMaxWidth()
                .background(if (selected) MaterialTheme.colorScheme.secondaryContainer else MaterialTheme.colorScheme.surface)
                .clickable { onClick.invoke() }.padding(horizontal = 16.dp, vertical = 10.dp),
        )
    }

    /** A section's title, with [config]'s subtitle under it when there is one. */
    @JvmStatic
    fun SectionTitle(title: String, config: TitleConfig, composer: Composer, changed: Int) = composeWith(composer) {
        Column(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, end = 16.dp, top = 8.dp)) {
            Text(text = title, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.SemiBold)
            config.subtitle?.let { Text(text = it, style = MaterialTheme.typography.bodySmall) }
        }
    }
}

/** How a section title shows: its optional [subtitle]. */
class TitleConfig(@JvmField val subtitle: String?)

/** The files sidebar's state: the chosen [section] ("files" for all files, "personal" for the user's own). */
class FilesState(@JvmField val section: String)
