/*
 * Draws the full-screen details panel for one DownloadItem: a close button, the name with a
 * favorite star, an owner chip beside the date and size, two tabs, and a content area below them.
 * The composable holds no state of its own. The selected tab, the details data and the typed text
 * in valueState all come from the caller, and every tap goes back through onClose,
 * onFavoriteClick, onTabChange or onItemClick. The content area shows one of three views: a
 * spinner while isCompact is true, the shares list on the Sharing tab, and the activity list
 * otherwise.
 */
package app.files

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.content.AssetImage
import app.compose.icons.CloseIcon
import app.ui.compose2.Palette as ThemeColors
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * details may be null; the sharing and activity views then get empty lists and a null message
 * instead. valueState is read and written here so the typed text lives with the caller across
 * recompositions.
 */
@Composable
fun ItemDetailsContent(onClose: () -> Unit, item: DownloadItem, onFavoriteClick: () -> Unit, title: String, tab: ActivityTab, onTabChange: (ActivityTab) -> Unit, isCompact: Boolean, label: String, details: FileDetailsData?, onItemClick: Function1<String, Unit>, valueState: MutableState<String>) {
    Surface(modifier = Modifier.fillMaxSize(), color = ThemeColors.background) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.End,
            ) {
                // clip comes before clickable so the touch ripple stays inside the rounded 8dp
                // square. The 40dp box gives a larger tap target than the 20dp icon.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(RoundedCornerShape(8.dp))
                        .clickable(onClick = onClose),
                    contentAlignment = Alignment.Center,
                ) {
                    Icon(
                        imageVector = CloseIcon,
                        contentDescription = "Закрыть",
                        modifier = Modifier.size(20.dp),
                        tint = ThemeColors.accent,
                    )
                }
            }

            // ═══════════════════════════════════════════════════
            // FILE NAME + FAVORITE
            // ═══════════════════════════════════════════════════
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) gives the name all the width the star leaves. One line with Ellipsis
                // cuts a long name short so the star stays in view.
                Text(
                    text = item.name,
                    modifier = Modifier.weight(1f),
                    color = ThemeColors.onSurface,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleMedium.copy(fontSize = 18.sp),
                )
                // The star asset is picked from item.isFavorite. A click only reports through
                // onFavoriteClick, so the icon changes only once the caller passes an item with a
                // new isFavorite value.
                AssetImage(
                    "file:///android_asset/chrome/" + (if (item.isFavorite) "star-green-full.svg" else "star-gray.svg"),
                    "Избранное",
                    Modifier
                        .size(20.dp)
                        .clickable(onClick = onFavoriteClick),
                )
            }
            Spacer(modifier = Modifier.height(8.dp))

            // ═══════════════════════════════════════════════════
            // OWNER + DATE + SIZE
            // ═══════════════════════════════════════════════════
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Owner chip: a 100dp corner radius on a 25dp-tall row is clamped to half the
                // height, which gives a pill shape. clip runs before background so the fill
                // follows that shape.
                Row(
                    modifier = Modifier
                        .height(25.dp)
                        .clip(RoundedCornerShape(100.dp))
                        .background(ThemeColors.background)
                        .border(1.dp, ThemeColors.border, RoundedCornerShape(100.dp))
                        .padding(horizontal = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Box(
                        modifier = Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(ThemeColors.primaryContainer),
                        contentAlignment = Alignment.Center,
                    ) {
                        // Avatar initial: a title of "docs" gives "D". An empty title falls back
                        // to "?" because firstOrNull returns null.
                        val initial = title.firstOrNull()?.uppercaseChar()?.toString() ?: "?"
                        Text(
                            text = initial,
                            color = ThemeColors.primary,
                            fontWeight = FontWeight.SemiBold,
                            style = MaterialTheme.typography.labelSmall,
                        )
                    }
                    Text(
                        text = title,
                        color = ThemeColors.onSurface,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
                // The weighted spacer takes all free width, so the date and size text sits at the
                // right end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // Parts are collected so that either value may be missing. With both present the
                // text reads date, " / ", size; with one, only that value; with none, no Text is
                // drawn.
                val parts = mutableListOf<String>()
                item.lastModified?.let {
                    // Date(Long) reads lastModified as epoch milliseconds, shown as the day and
                    // the full month name in Russian, with no year or time. The formatter is
                    // rebuilt on every recomposition.
                    val sdf = SimpleDateFormat("d MMMM", Locale("ru"))
                    parts.add(sdf.format(Date(it)))
                }
                item.size?.let { parts.add(formatFileSize(it)) }
                if (parts.isNotEmpty()) {
                    Text(
                        text = parts.joinToString(" / "),
                        color = ThemeColors.accent,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                }
            }
            Spacer(modifier = Modifier.height(16.dp))

            // ═══════════════════════════════════════════════════
            // TABS: обсуждение | общий доступ (с иконками)
            // Icons: comment-icon-black.svg / people-icon-black.svg
            // ═══════════════════════════════════════════════════
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each flag is true only for its own tab value, so at most one TabButton is shown
                // as selected.
                val activeTab = tab == ActivityTab.Events
                val sharingTab = tab == ActivityTab.Sharing

                // Вкладка "обсуждение" (comment-icon-black.svg)
                TabButton(
                    "comment-icon-black.svg",
                    "Обсуждение",
                    activeTab,
                    { onTabChange(ActivityTab.Events) },
                    Modifier.weight(1f),
                )
                // Вкладка "общий доступ" (people-icon-black.svg)
                TabButton(
                    "people-icon-black.svg",
                    "Общий доступ",
                    sharingTab,
                    { onTabChange(ActivityTab.Sharing) },
                    Modifier.weight(1f),
                )
            }
            Spacer(modifier = Modifier.height(16.dp))

            // ═══════════════════════════════════════════════════
            // CONTENT: progress, sharing or events
            // ═══════════════════════════════════════════════════
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
            ) {
                // The surrounding Box takes weight(1f), the height left after the header rows.
                // isCompact is checked first, so the spinner replaces the content of either tab.
                when {
                    isCompact -> {
                        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = ThemeColors.primary)
                        }
                    }
                    tab == ActivityTab.Sharing -> {
                        // The sharing view gets onItemClick unchanged.
                        FolderBrowserSection(label, details?.shares ?: emptyList(), details?.message, onItemClick)
                    }
                    else -> {
                        // The activity view does not own its text. It reads valueState.value and
                        // writes edits back through the setter lambda. The submit lambda reads the
                        // state at click time, so onItemClick receives the latest text, not the
                        // value from composition.
                        FileActivitySection(
                            label,
                            title,
                            details?.activities ?: emptyList(),
                            valueState.value,
                            { valueState.value = it },
                            { onItemClick(valueState.value) },
                            details?.message,
                        )
                    }
                }
            }
        }
    }
}
