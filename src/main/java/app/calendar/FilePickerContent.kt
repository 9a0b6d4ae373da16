/*
 * Renders a file-browser panel for a slash-separated relative path, where a blank path stands for
 * the root. All listing data comes from CalendarUiState. While filesPickerLoading is set, a
 * loading message takes the place of the list. An empty filesPickerEntries shows an empty-folder
 * message, and otherwise each entry becomes a tappable row. The composable keeps no state of its
 * own: it builds target paths and hands them to onFolderClick or onFileClick, so the caller must
 * load entries for the new path and recompose with it.
 */
package app.calendar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.Palette as AppColors

@Composable
internal fun FilePickerContent(
    path: String,
    state: CalendarUiState,
    onFolderClick: (String) -> Unit,
    onFileClick: (String) -> Unit,
    onBack: () -> Unit,
) {
    // The fractional sizes make the panel fill 94% of the available width and 90% of the available
    // height, so the caller should place it in a container with bounded size, such as a dialog.
    Surface(
        modifier = Modifier.fillMaxWidth(0.94f).fillMaxHeight(0.9f),
        shape = RoundedCornerShape(16),
        color = Color.White,
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    "Выберите файл",
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.titleLarge,
                )
                // The close button calls onBack directly and leaves the path untouched.
                IconButton(onClick = onBack, modifier = Modifier.size(28.dp)) {
                    Icon(Icons.Filled.Close, null, Modifier.size(16.dp), AppColors.textSecondary)
                }
            }
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = 6.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The up button appears only when the path is not blank, because the root has no
                // parent.
                if (!path.isBlank()) {
                    // Navigates to the parent folder
                    IconButton(
                        onClick = { onFolderClick(path.substringBeforeLast('/', "")) },
                        modifier = Modifier.size(28.dp),
                    ) {
                        Icon(Icons.Filled.ArrowBack, null, Modifier.size(14.dp), AppColors.textPrimary)
                    }
                    Spacer(Modifier.width(6.dp))
                }
                // The leading slash makes the root display as "/". Long paths are kept to one line
                // and cut with an ellipsis so they cannot push the layout taller.
                Text(
                    text = "/$path",
                    color = AppColors.textSecondary,
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                )
            }
            HorizontalDivider(color = AppColors.divider)
            // weight(1f) gives the list all the height left inside the bounded Surface, so only
            // the list scrolls while the title and path rows stay in place.
            Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                // The loading flag is checked first, so entries left over from the previous folder
                // are hidden while a new listing loads, even if the list is not empty.
                if (state.filesPickerLoading) {
                    Text(
                        text = "Загрузка…",
                        color = AppColors.textSecondary,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(vertical = 12.dp),
                    )
                } else if (state.filesPickerEntries.isEmpty()) {
                    Text(
                        text = "Папка пуста",
                        color = AppColors.textSecondary,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(vertical = 12.dp),
                    )
                } else {
                    // forEach inside a scrolling Column composes every row at once rather than
                    // lazily.
                    state.filesPickerEntries.forEach { entry ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // At the root the target is the bare name, with no leading
                                    // slash. Otherwise the name is appended, so path "docs" with
                                    // entry "notes.txt" gives "docs/notes.txt".
                                    val target = if (path.isBlank()) entry.name else "$path/${entry.name}"
                                    // Directories go to onFolderClick for navigation, and any
                                    // other entry goes to onFileClick, both with the same full
                                    // relative path.
                                    if (entry.isDirectory) onFolderClick(target) else onFileClick(target)
                                }
                                .padding(vertical = 12.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Icon(
                                imageVector = if (entry.isDirectory) Icons.Filled.Folder else Icons.Filled.InsertDriveFile,
                                contentDescription = null,
                                modifier = Modifier.size(20.dp),
                                tint = if (entry.isDirectory) AppColors.accent else AppColors.textSecondary,
                            )
                            Spacer(Modifier.width(12.dp))
                            Text(
                                text = entry.name,
                                color = AppColors.textPrimary,
                                fontSize = 15.sp,
                                maxLines = 1,
                                overflow = TextOverflow.Ellipsis,
                            )
                        }
                        // A divider follows every row, the last one included.
                        HorizontalDivider(color = AppColors.divider)
                    }
                }
            }
        }
    }
}
