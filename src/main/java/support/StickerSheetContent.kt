/*
 * Draws a sticker picker sheet in one of two layouts, chosen by kind. Both show the same title and
 * every entry of SiteEntry.stickerList as large text. Tapping a sticker reports it through
 * onStickerSelected and then closes the sheet with onDismiss. The owner supplies both callbacks
 * and decides when the sheet is shown.
 */
package support

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.textButton

//sticker dialog
class StickerSheetContent(
    val onDismiss: () -> Unit,
    val onStickerSelected: (String) -> Unit,
    val kind: Int
) : @Composable () -> Unit {

    /**
     * The class is itself a composable lambda, so an instance can be passed anywhere a composable
     * content slot is expected.
     */
    @Composable
    override fun invoke() {
        // Only 0 selects the single-row layout; any other value, including negatives, gets the
        // wrapping layout.
        when(kind){
            0 -> {
                StickerSheetFirst()
            }
            else -> {
                StickerSheetSecond()
            }
        }
    }
    @Composable
    fun StickerSheetFirst() {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Смайлики", style = MaterialTheme.typography.titleMedium)
                // The close icon has no content description, so screen readers get no label for
                // it.
                IconButton(onClick = onDismiss) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            // A plain Row does not wrap, so stickers that do not fit the width are cut off rather
            // than moved to a new line.
            Row(
                Modifier.fillMaxWidth().padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Each sticker string is both the text shown and the value passed to
                // onStickerSelected.
                SiteEntry.stickerList.forEach {
                    Text(
                        it,
                        modifier = Modifier
                            .clip(RoundedCornerShape(8.dp))
                            .clickable {
                                // The selection is reported before the dismiss call, so the owner
                                // gets the sticker while the sheet is still open.
                                onStickerSelected(it)
                                onDismiss()
                            }
                            .padding(4.dp),
                        fontSize = 22.sp
                    )
                }
            }
        }
    }

    @OptIn(ExperimentalLayoutApi::class)
    @Composable
    fun StickerSheetSecond() {
        Column(
            modifier = Modifier.padding(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Смайлики", style = MaterialTheme.typography.titleMedium)
                // This layout closes the sheet through a text button instead of the close icon
                // used by the first layout.
                textButton("Закрыть", onDismiss)
            }
            // FlowRow moves stickers to new lines when the row is full, so the full list stays
            // visible, spaced 6 dp in both directions.
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                SiteEntry.stickerList.forEach { s ->
                    Text(
                        s,
                        modifier = Modifier.clickable {
                            onStickerSelected(s)
                            onDismiss()
                        },
                        fontSize = 22.sp
                    )
                }
            }
        }
    }

}
