/*
 * Draws one clickable row of a folder picker list: a 20dp icon and a one-line title for the folder
 * at the given index. A click first passes the folder to onFolderClick and then sets the shared
 * state flag to false. The icon URL is built from assetBase, and isFolder chooses between two
 * fixed image paths.
 */
package app.mail

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.ui.FolderOption
import app.compose.screen.RemoteImage as UrlImage

class FolderListItem(
    private val folders: List<FolderOption>,
    private val onFolderClick: (FolderOption) -> Unit,
    private val state: MutableState<Boolean>,
    private val assetBase: String,
) {

    // Content of one lazy list row; the index selects the entry from folders.
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // An index outside the range of folders throws IndexOutOfBoundsException, so the list's
        // item count must not exceed folders.size.
        val folder = folders[index]
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable {
                    // The callback runs before the flag is cleared, so while it runs state.value
                    // still holds its value from the moment of the click.
                    onFolderClick(folder)
                    state.value = false
                }
                .padding(horizontal = 16.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            UrlImage(
                url = if (folder.isFolder) "$assetBase/themes/sampletheme/images/mail/folder-add-black.svg" else "$assetBase/themes/sampletheme/images/mail/file-up-gray.svg",
                desc = null,
                modifier = Modifier.size(size = 20.dp),
                contentScale = ContentScale.Fit,
            )
            // weight(1f) gives the title all the width left after the icon and the 12dp gap, so a
            // long title ends in an ellipsis instead of widening the row.
            Text(
                text = folder.title,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}
