/*
 * Compose building blocks for a mail client: message and thread rows, the opened-message header
 * with its actions menu, search and filter controls, drawer rows, outbox cards, tag chips and
 * picker dialogs, plus date formatting helpers. Data arrives as parameters and each user action
 * leaves through a callback. The only state held here is UI flags such as an open menu, expanded
 * details and a draft of search parameters. Most icons are RemoteImage loads built from serverUrl,
 * with trailing slashes removed, plus a theme image path. Timestamps are Unix seconds, formatted
 * in the Russian locale, and the last functions adapt dm.a_2 and dm.c_2 callbacks and run
 * composables on a Composer the caller passes in.
 */
package app.mail

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MenuDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.compose.screen.RemoteImage
import app.ui.compose2.Palette as AppColors
import app.ui.compose2.inputTextField as AppTextField
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Holds no mutable state of its own; the colour fields below are read by several composables, so
 * changing one restyles every row, header or avatar that uses it.
 */
object MailUi {
    private val highlight = Color(0xFFF9CF3D)
    /**
     * Fill and letter colours of the Avatar circle, so they apply to every sender avatar in thread
     * rows, list items and the message header.
     */
    val avatarBackground = Color(0xFFE8F5D6)
    val avatarTextColor = Color(0xFF5A7A2E)
    /**
     * Card and field surface shared by thread rows, list items, the search pill, the message
     * header, outbox cards and filter chips; DateField writes the same value as a literal, so the
     * two change independently.
     */
    val surfaceColor = Color(0xFFFDFDFD)

    /**
     * One message inside an expanded thread. The current message gets the selected background and
     * no click handler, so tapping it does nothing, while every other row forwards its tap to
     * onClick.
     */
    @Composable
    fun ThreadMessageRow(message: EmailItem, isCurrent: Boolean, onClick: () -> Unit) {
        val background = if (isCurrent) AppColors.selectedBackground else surfaceColor
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(background)
                .then(if (!isCurrent) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(10.dp),
            verticalAlignment = Alignment.Top
        ) {
            // The 32dp avatar is smaller than the 40dp one in EmailListItem and MessageHeader;
            // Avatar itself takes its size only from the modifier.
            Avatar(message.fromName, message.fromEmail, Modifier.size(32.dp))
            Spacer(Modifier.width(8.dp))
            Column(Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Sender falls back in three steps: fromName when it has non-space text, else
                    // fromEmail, else the fixed unknown label. A name of only spaces with a
                    // non-blank email shows the email.
                    var sender = message.fromEmail
                    if (!message.fromName.isBlank()) {
                        sender = message.fromName
                    }
                    if (sender.isBlank()) {
                        sender = "Неизвестный"
                    }
                    Text(
                        text = sender,
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Spacer(Modifier.width(8.dp))
                    // The date slot is empty for a zero or negative timestamp, because
                    // formatListDate returns an empty string for those.
                    Text(
                        text = formatListDate(message.date),
                        color = AppColors.textSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // The preview line is skipped when blank and limited to two lines with an
                // ellipsis.
                if (!message.preview.isBlank()) {
                    Text(
                        text = message.preview,
                        modifier = Modifier.padding(top = 2.dp),
                        color = AppColors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }
    }

    /**
     * Collapsible list of a thread's messages. Nothing is drawn for zero or one message. The
     * expanded flag is owned by the caller: the header only calls onToggleExpanded, and
     * onMessageClick receives the position in threadMessages, not an id.
     */
    @Composable
    fun ThreadSection(
        currentIndex: Int,
        threadMessages: List<EmailItem>,
        expanded: Boolean,
        onToggleExpanded: () -> Unit,
        onMessageClick: (Int) -> Unit,
        modifier: Modifier
    ) {
        if (threadMessages.size <= 1) {
            return
        }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.mutedBackground)
                .padding(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().clickable(onClick = onToggleExpanded),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Collapsed, the header shows the message count, so three messages give "Переписка
                // (3)"; expanded, it shows the hide label instead, and the arrow flips to match.
                Text(
                    text = if (expanded) "Скрыть переписку" else "Переписка (${threadMessages.size})",
                    color = AppColors.textPrimary,
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelLarge
                )
                Text(
                    text = if (expanded) "▲" else "▼",
                    color = AppColors.textSecondary
                )
            }
            // AnimatedVisibility with its default enter and exit animations; the rows leave
            // composition once the exit animation finishes.
            AnimatedVisibility(visible = expanded) {
                Column {
                    threadMessages.forEachIndexed { index, message ->
                        Spacer(Modifier.height(8.dp))
                        // currentIndex is compared with each position, so a value outside 0 until
                        // size highlights no row and leaves every row clickable.
                        ThreadMessageRow(message, index == currentIndex) { onMessageClick(index) }
                    }
                }
            }
        }
    }

    /**
     * Plain count text across the full width in secondary colour; zero and negative numbers are
     * drawn as they are, with no check.
     */
    @Composable
    fun CountLabel(count: Int, modifier: Modifier = Modifier) {
        Text(
            text = count.toString(),
            modifier = Modifier.fillMaxWidth().padding(top = 4.dp, bottom = 2.dp),
            color = AppColors.textSecondary,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.titleSmall
        )
    }

    // timestamp is in seconds
    fun formatListDate(timestamp: Long): String {
        // Zero or negative means no date and yields an empty string, leaving the date slot blank
        // in every row that calls this.
        if (timestamp <= 0L) {
            return ""
        }
        // Seconds are scaled to milliseconds for Date; a timestamp of 90 becomes 90000 ms.
        val date = Date(timestamp * 1000L)
        // Both calendars use the device's default time zone, so which day counts as today follows
        // the device setting.
        val now = Calendar.getInstance()
        val calendar = Calendar.getInstance()
        calendar.time = date
        // The Russian locale fixes the time pattern and the month and weekday names whatever
        // language the device uses.
        val locale = Locale("ru")
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
        ) {
            // Same year and same day of year: only the short time is returned.
            return DateFormat.getTimeInstance(DateFormat.SHORT, locale).format(date)
        }
        // Reached only when the date is not today. Only dates in the current calendar week of
        // the same year show as a short weekday name. Week numbers come from the default
        // Calendar, so where a week starts follows the device locale.
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            now.get(Calendar.WEEK_OF_YEAR) == calendar.get(Calendar.WEEK_OF_YEAR)
        ) {
            // getDisplayName may return null, which becomes an empty string; otherwise the short
            // weekday name is lower-cased with the same locale.
            return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.SHORT, locale)?.lowercase(locale) ?: ""
        }
        // Same year but another week: the stand-alone abbreviated month (pattern LLL) with
        // trailing periods removed, then a space and the day, so the month comes first in this
        // case.
        if (now.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) {
            val month = SimpleDateFormat("LLL", locale).format(date)
            return month.trimEnd('.') + " " + calendar.get(Calendar.DAY_OF_MONTH)
        }
        // Other years reverse the order and add the year: day, month and year separated by single
        // spaces, with trailing periods of the month removed first.
        val month = SimpleDateFormat("LLL", locale).format(date).trimEnd('.')
        return "${calendar.get(Calendar.DAY_OF_MONTH)} $month ${calendar.get(Calendar.YEAR)}"
    }

    // timestamp is in seconds
    /** The date and time a reply quotes (ComposeReplyAction): formatFullDate. */
    fun formatDateTime(timestamp: Long): String = formatFullDate(timestamp)

    /**
     * Medium date plus short time in the Russian locale as one string; zero or negative input
     * returns an empty string, the same rule as formatListDate. OutboxItem uses it for a scheduled
     * send time.
     */
    fun formatFullDate(timestamp: Long): String {
        if (timestamp <= 0L) {
            return ""
        }
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale("ru"))
            .format(Date(timestamp * 1000L))
    }

    /**
     * Account row: accent dot, the email clipped to one line, an icon from iconUrl, and a 28dp tap
     * target holding a chevron that turns 180 degrees while expanded.
     */
    @Composable
    @JvmStatic
    fun AccountHeader(
        email: String,
        iconUrl: String,
        chevronIconUrl: String,
        expanded: Boolean,
        onToggle: () -> Unit
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(Modifier.size(8.dp).clip(CircleShape).background(AppColors.accent))
            Text(
                text = email,
                modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            // iconUrl is used as given, unlike most icons in this object, which are built from a
            // trimmed serverUrl.
            RemoteImage(iconUrl, null, Modifier.size(16.dp), ContentScale.Fit)
            // indication = null removes the ripple; remember keeps the same interaction source
            // across recompositions, as the clickable overload with an explicit source needs.
            Box(
                modifier = Modifier
                    .size(28.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onToggle
                    ),
                contentAlignment = Alignment.Center
            ) {
                // The content description follows the state, so accessibility services announce
                // the action the next tap performs.
                RemoteImage(
                    chevronIconUrl,
                    if (expanded) "Свернуть папки" else "Показать папки",
                    Modifier.size(14.dp).graphicsLayer { rotationZ = if (expanded) 180f else 0f },
                    ContentScale.Fit
                )
            }
        }
    }

    /**
     * The letter comes from name when it has non-space text, else from email; leading spaces are
     * trimmed and the first character upper-cased. Name "  " with email " bob" gives "B", and two
     * blank values give "?".
     */
    @Composable
    @JvmStatic
    fun Avatar(name: String, email: String, modifier: Modifier) {
        val letter = (if (name.isBlank()) email else name).trim().firstOrNull()?.uppercaseChar()?.toString() ?: "?"
        Box(
            modifier = modifier.clip(CircleShape).background(avatarBackground),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = letter,
                color = avatarTextColor,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.titleMedium
            )
        }
    }

    @Composable
    @JvmStatic
    fun ComposeButton(serverUrl: String, onClick: () -> Unit) {
        // trimEnd removes every trailing slash, so a serverUrl ending in "/" or "//" still joins
        // the icon path with exactly one slash.
        val baseUrl = serverUrl.trimEnd('/')
        // The 40dp gradient circle matches the search pill's height, so it lines up beside it in
        // SearchBar.
        Box(
            modifier = Modifier
                .size(40.dp)
                .shadow(2.dp, CircleShape, spotColor = Color(0xFFE6E6E6))
                .clip(CircleShape)
                .background(Brush.linearGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))
                .border(1.dp, AppColors.accent.copy(alpha = 0.22f), CircleShape)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            RemoteImage(
                baseUrl + "/themes/torvanex/images/tasks/plus-white.svg",
                "Новое письмо",
                Modifier.size(18.dp),
                ContentScale.Fit
            )
        }
    }

    /**
     * Message list row: avatar, sender, date, optional star, subject, preview, up to four tag
     * chips and an unread dot.
     */
    @Composable
    fun EmailListItem(item: EmailItem, onClick: () -> Unit, modifier: Modifier = Modifier, serverUrl: String) {
        val isRead = item.flags.isRead
        // Unlike ThreadMessageRow, the email wins over the name here. fromName is used only when
        // fromEmail is blank, and a name equal to "Unknown" in any letter case counts as missing,
        // so a blank email with fromName "UNKNOWN" shows the fixed unknown label.
        var sender: String? = if (!item.fromEmail.isBlank()) item.fromEmail else null
        if (sender == null) {
            val name = if (!item.fromName.isBlank() && !item.fromName.equals("Unknown", ignoreCase = true)) {
                item.fromName
            } else {
                null
            }
            sender = name ?: "Неизвестный"
        }
        // A half-transparent dark colour shared by the date, subject and preview, so they read
        // lighter than the sender.
        val dimColor = Color(0x80151515)
        // A blank subject is replaced by the no-subject label rather than leaving the line empty.
        val subject = if (item.subject.isBlank()) "(без темы)" else item.subject
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(1.dp, RoundedCornerShape(8.dp), spotColor = Color(0xFFCBCBCB))
                .clip(RoundedCornerShape(8.dp))
                .background(surfaceColor)
                .graphicsLayer { clip = true }
                .clickable(onClick = onClick)
                .padding(8.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Avatar(item.fromName, item.fromEmail, Modifier.size(40.dp))
                Spacer(Modifier.width(8.dp))
                Column(Modifier.weight(1f)) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = sender,
                            modifier = Modifier.weight(1f),
                            color = AppColors.textPrimary,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        Text(
                            text = formatListDate(item.date),
                            color = dimColor,
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The star and its 4dp spacer appear only for starred messages, so
                        // unstarred rows keep the date flush to the right edge.
                        if (item.flags.isStarred) {
                            Spacer(Modifier.width(4.dp))
                            RemoteImage(
                                serverUrl.trimEnd('/') + "/themes/torvanex/images/mail/star-green-full.svg",
                                null,
                                Modifier.size(14.dp),
                                ContentScale.Fit
                            )
                        }
                    }
                    Text(
                        text = subject,
                        color = dimColor,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyMedium
                    )
                    // The preview line is omitted when blank, which makes the row one line
                    // shorter.
                    if (!item.preview.isBlank()) {
                        Text(
                            text = item.preview,
                            color = dimColor,
                            fontWeight = FontWeight.Medium,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyMedium
                        )
                    }
                    if (!item.tags.isEmpty()) {
                        Spacer(Modifier.height(4.dp))
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            // take(4) caps the chips at four; further tags are not shown and no
                            // overflow marker is drawn.
                            item.tags.take(4).forEach { tag ->
                                TagChip(tag)
                            }
                        }
                    }
                }
                // Unread messages get a trailing accent dot; read ones get neither dot nor spacer,
                // so the text column keeps the full width.
                if (!isRead) {
                    Spacer(Modifier.width(6.dp))
                    Box(Modifier.size(8.dp).clip(CircleShape).background(AppColors.accent))
                }
            }
        }
    }

    /**
     * Pill-shaped search field with clear and filter buttons laid over its right end, then the
     * compose button. The query text is owned by the caller: every keystroke and the clear button
     * go through onQueryChange.
     */
    @Composable
    @JvmStatic
    fun SearchBar(
        serverUrl: String,
        query: String,
        onQueryChange: (String) -> Unit,
        onComposeClick: () -> Unit,
        onFilterClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        val baseUrl = serverUrl.trimEnd('/')
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box(
                modifier = Modifier
                    .weight(1f)
                    .height(40.dp)
                    .shadow(2.dp, RoundedCornerShape(100.dp), spotColor = Color(0xFFCBCBCB))
                    .clip(RoundedCornerShape(100.dp))
                    .background(surfaceColor)
                    .border(1.dp, AppColors.border, RoundedCornerShape(100.dp)),
                contentAlignment = Alignment.CenterStart
            ) {
                // End padding of 44dp keeps typed text clear of the filter button, which is 24dp
                // wide and sits 12dp from the edge.
                Row(
                    modifier = Modifier.fillMaxWidth().fillMaxHeight().padding(start = 12.dp, end = 44.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RemoteImage(
                        baseUrl + "/themes/torvanex/images/search-gray.svg",
                        null,
                        Modifier.size(16.dp),
                        ContentScale.Fit
                    )
                    // decorationBox draws only the raw field, so no placeholder appears while the
                    // query is empty.
                    BasicTextField(
                        value = query,
                        onValueChange = onQueryChange,
                        modifier = Modifier.weight(1f).padding(horizontal = 8.dp),
                        textStyle = TextStyle(
                            color = AppColors.textPrimary,
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium
                        ),
                        singleLine = true,
                        cursorBrush = SolidColor(AppColors.accent),
                        decorationBox = { innerTextField -> innerTextField() }
                    )
                }
                // The clear button shows only for a non-empty query and sends an empty string
                // through onQueryChange; it sits 44dp from the end, just left of the filter
                // button.
                if (query.length > 0) {
                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 44.dp)
                            .size(24.dp)
                            .clip(CircleShape)
                            .clickable { onQueryChange("") },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "✕",
                            color = AppColors.textSecondary,
                            fontSize = 14.sp
                        )
                    }
                }
                // The filter button is always shown and only calls onFilterClick; opening any
                // filter UI is left to the caller.
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 12.dp)
                        .size(24.dp)
                        .clip(CircleShape)
                        .clickable(onClick = onFilterClick),
                    contentAlignment = Alignment.Center
                ) {
                    RemoteImage(
                        baseUrl + "/themes/torvanex/images/mail/filter-sliders-gray.svg",
                        "Фильтр",
                        Modifier.size(16.dp),
                        ContentScale.Fit
                    )
                }
            }
            // ComposeButton receives the untrimmed serverUrl and trims it itself.
            ComposeButton(serverUrl, onComposeClick)
        }
    }

    /**
     * White dropdown at least 300dp wide whose items come from MessageDropdownMenu. onExtraAction
     * and onAdditionalAction may be null and are passed on unchanged.
     */
    @Composable
    fun MessageActionsMenu(
        expanded: Boolean,
        serverUrl: String,
        isStarred: Boolean,
        isUnread: Boolean,
        isImportant: Boolean,
        onDismiss: () -> Unit,
        onReply: () -> Unit,
        onToggleStar: () -> Unit,
        onMarkUnread: () -> Unit,
        onDelete: () -> Unit,
        onToggleImportant: () -> Unit,
        onForward: () -> Unit,
        onMarkSpam: () -> Unit,
        onEditTags: () -> Unit,
        onMove: () -> Unit,
        onSnooze: () -> Unit,
        onExtraAction: (() -> Unit)?,
        onAdditionalAction: (() -> Unit)?
    ) {
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = onDismiss,
            modifier = Modifier.widthIn(min = 300.dp).background(Color.White, RoundedCornerShape(12.dp)),
            containerColor = Color.White,
            tonalElevation = 0.dp,
            shadowElevation = 8.dp
        ) {
            // Arguments are positional and follow a different order from this function's
            // parameters: isStarred comes after onReply, and onMove and onSnooze come last. Any
            // change to MessageDropdownMenu's parameter list must be mirrored here.
            MessageDropdownMenu(
                serverUrl, onDismiss, onReply, isStarred, onToggleStar, isUnread, onMarkUnread, onDelete,
                isImportant, onToggleImportant, onForward, onMarkSpam, onEditTags, onExtraAction,
                onAdditionalAction, onMove, onSnooze
            )
        }
    }

    /**
     * A 36dp bordered circle; the icon is drawn only when iconUrl is non-null and non-blank,
     * otherwise the circle stays empty but still clickable.
     */
    @Composable
    fun MoreButton(iconUrl: String?, onClick: () -> Unit) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(CircleShape)
                .border(1.dp, AppColors.border, CircleShape)
                .background(surfaceColor)
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            if (iconUrl != null && !iconUrl.isBlank()) {
                RemoteImage(iconUrl, "Ещё", Modifier.size(16.dp), ContentScale.Fit)
            }
        }
    }

    /**
     * Dropdown row whose icon path is relative to the theme images folder on serverUrl. onClick
     * may return any value, and it is discarded.
     */
    @Composable
    @JvmStatic
    fun MenuItem(serverUrl: String, iconPath: String, label: String, onClick: () -> Any?) {
        val baseUrl = serverUrl.trimEnd('/')
        DropdownMenuItem(
            text = { Text(label) },
            onClick = { onClick() },
            leadingIcon = {
                RemoteImage(
                    baseUrl + "/themes/torvanex/images/" + iconPath,
                    null,
                    Modifier.size(18.dp),
                    ContentScale.Fit
                )
            },
            colors = MenuDefaults.itemColors(
                textColor = AppColors.textPrimary,
                leadingIconColor = AppColors.textPrimary
            )
        )
    }

    /**
     * Card above an opened message: sender, subject, an expandable details section, the date and a
     * more button that opens MessageActionsMenu. detailsExpanded and menuExpanded are kept here
     * with remember, so both reset when the card leaves composition.
     */
    @Composable
    fun MessageHeader(
        fromName: String,
        fromEmail: String,
        subject: String,
        to: String,
        cc: String,
        date: Long,
        isStarred: Boolean,
        isUnread: Boolean,
        isImportant: Boolean,
        serverUrl: String,
        onReply: () -> Unit,
        onToggleStar: () -> Unit,
        onMarkUnread: () -> Unit,
        onDelete: () -> Unit,
        onToggleImportant: () -> Unit,
        onForward: () -> Unit,
        onMarkSpam: () -> Unit,
        onEditTags: () -> Unit,
        onMove: () -> Unit,
        onSnooze: () -> Unit,
        modifier: Modifier = Modifier,
        onExtraAction: (() -> Unit)?,
        onAdditionalAction: (() -> Unit)?
    ) {
        val baseUrl = serverUrl.trimEnd('/')
        var detailsExpanded by remember { mutableStateOf(false) }
        var menuExpanded by remember { mutableStateOf(false) }
        // Name and email fill each other's gaps: a blank email takes the name and a blank name
        // takes the email. A blank fromName with a non-blank fromEmail E gives name and email both
        // E.
        var name = fromName
        var email = fromEmail
        if (fromEmail.isBlank()) {
            email = name
        }
        if (fromName.isBlank()) {
            name = email
        }
        val displayName = if (name.isBlank()) "Неизвестный" else name
        // The email line is hidden when it would repeat the displayed name, ignoring case, so in
        // the example above it never shows.
        val showEmail = !email.isBlank() && !email.equals(displayName, ignoreCase = true)
        val subjectText = if (subject.isBlank()) "(без темы)" else subject
        // hasDetails decides whether the subject row is clickable and shows the arrow; with no
        // email line, To or Cc there is nothing to expand.
        val hasDetails = showEmail || !to.isBlank() || !cc.isBlank()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .shadow(1.dp, RoundedCornerShape(12.dp), spotColor = Color(0x14000000))
                .clip(RoundedCornerShape(12.dp))
                .background(surfaceColor)
                .border(1.dp, AppColors.border.copy(alpha = 0.45f), RoundedCornerShape(12.dp))
                .padding(12.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top
            ) {
                // Avatar gets the raw fromName and fromEmail and applies its own name-then-email
                // fallback.
                Avatar(fromName, fromEmail, Modifier.size(40.dp))
                Spacer(Modifier.width(8.dp))
                Column(Modifier.weight(1f)) {
                    Text(
                        text = displayName,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.Medium,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                if (hasDetails) {
                                    Modifier
                                        .clip(RoundedCornerShape(8.dp))
                                        .clickable { detailsExpanded = !detailsExpanded }
                                } else {
                                    Modifier
                                }
                            )
                            .padding(top = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = subjectText,
                            modifier = Modifier.weight(1f),
                            color = AppColors.textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = MaterialTheme.typography.bodySmall
                        )
                        if (hasDetails) {
                            Text(
                                text = if (detailsExpanded) "▴" else "▾",
                                color = AppColors.textSecondary,
                                fontSize = 12.sp
                            )
                        }
                    }
                    // The email, To and Cc lines render only while detailsExpanded is true, each
                    // only when it has text.
                    if (detailsExpanded) {
                        if (showEmail) {
                            Text(
                                text = email,
                                modifier = Modifier.padding(top = 4.dp),
                                color = AppColors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        if (!to.isBlank()) {
                            Text(
                                text = "Кому: " + to,
                                modifier = Modifier.padding(top = 4.dp),
                                color = AppColors.textSecondary,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                        if (!cc.isBlank()) {
                            Text(
                                text = "Копия: " + cc,
                                modifier = Modifier.padding(top = 2.dp),
                                color = AppColors.textSecondary,
                                style = MaterialTheme.typography.bodySmall
                            )
                        }
                    }
                }
                Column(horizontalAlignment = Alignment.End) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // A zero or negative date drops the label and its padding, not just the
                        // text.
                        if (date > 0L) {
                            Text(
                                text = formatListDate(date),
                                modifier = Modifier.padding(end = 2.dp),
                                color = AppColors.textSecondary,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                        // Holding both the button and the menu in one Box anchors the DropdownMenu
                        // to the button's position.
                        Box(contentAlignment = Alignment.TopStart) {
                            // The button only opens the menu; onDismiss passed below is the single
                            // path that closes it.
                            MoreButton(baseUrl + "/themes/torvanex/images/mail/dots-icon-black.svg") {
                                menuExpanded = true
                            }
                            MessageActionsMenu(
                                expanded = menuExpanded,
                                serverUrl = serverUrl,
                                isStarred = isStarred,
                                isUnread = isUnread,
                                isImportant = isImportant,
                                onDismiss = { menuExpanded = false },
                                onReply = onReply,
                                onToggleStar = onToggleStar,
                                onMarkUnread = onMarkUnread,
                                onDelete = onDelete,
                                onToggleImportant = onToggleImportant,
                                onForward = onForward,
                                onMarkSpam = onMarkSpam,
                                onEditTags = onEditTags,
                                onMove = onMove,
                                onSnooze = onSnooze,
                                onExtraAction = onExtraAction,
                                onAdditionalAction = onAdditionalAction
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Nothing is composed while hidden. usePlatformDefaultWidth = false lets TagPickerContent set
     * its own width, and selectedTags may be null and is passed on unchanged.
     */
    @Composable
    @JvmStatic
    fun TagPickerDialog(
        visible: Boolean,
        availableTags: List<String>,
        selectedTags: List<String>?,
        onDismiss: () -> Unit,
        onToggle: (String) -> Unit
    ) {
        if (!visible) {
            return
        }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            TagPickerContent(onDismiss, availableTags, selectedTags, onToggle)
        }
    }

    /**
     * Same visibility and width handling as TagPickerDialog; the chosen folder goes to onSelect
     * and closing goes to onDismiss.
     */
    @Composable
    @JvmStatic
    fun MailboxPickerDialog(
        visible: Boolean,
        mailboxes: List<MailFolder>,
        onDismiss: () -> Unit,
        onSelect: (MailFolder) -> Unit
    ) {
        if (!visible) {
            return
        }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            MailboxPickerContent(onDismiss, mailboxes, onSelect)
        }
    }

    /**
     * The drawer slides in from the left: -it offsets by its full width. Everything is handed
     * positionally to MailDrawerContent, which receives both the raw serverUrl and the trimmed
     * baseUrl.
     */
    @Composable
    fun MailDrawer(
        serverUrl: String,
        open: Boolean,
        accounts: List<MailAccount>,
        folders: List<MailFolder>,
        selectedFolder: MailFolder?,
        collapsedAccountIds: Set<String>,
        onDismiss: () -> Unit,
        onComposeClick: () -> Unit,
        onRefreshClick: () -> Unit,
        onFolderClick: (MailFolder) -> Unit,
        onToggleAccountCollapsed: (String) -> Unit,
        onPriorityInboxClick: () -> Unit,
        onOutboxClick: () -> Unit
    ) {
        val baseUrl = serverUrl.trimEnd('/')
        AnimatedVisibility(
            visible = open,
            enter = slideInHorizontally { -it },
            exit = slideOutHorizontally { -it }
        ) {
            MailDrawerContent(
                onDismiss, selectedFolder, serverUrl, onPriorityInboxClick, onOutboxClick, accounts,
                onComposeClick, onRefreshClick, baseUrl, folders, collapsedAccountIds,
                onToggleAccountCollapsed, onFolderClick
            )
        }
    }

    /**
     * Card for one queued outgoing message, with a ⋮ menu built by OutboxMenuItems, which also
     * gets a callback that closes the menu.
     */
    @Composable
    fun OutboxItem(
        message: OutboxMessage,
        onRetry: () -> Unit,
        onDelete: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        var menuExpanded by remember { mutableStateOf(false) }
        val scheduledAt = message.scheduledAt
        // Precedence: failed first, then a scheduled time still in the future, else queued.
        // scheduledAt is in seconds, so now plus 60 s shows the delayed label with formatFullDate.
        // The clock is read only during composition, so the label does not switch when that time
        // passes until the card recomposes.
        val status = if (message.failed) {
            "Ошибка отправки"
        } else if (scheduledAt != null && scheduledAt * 1000L > System.currentTimeMillis()) {
            "Отложено: " + formatFullDate(scheduledAt)
        } else {
            "В очереди"
        }
        // The colour follows the same three cases in the same order as the status text.
        val statusColor = if (message.failed) {
            AppColors.error
        } else if (scheduledAt != null && scheduledAt * 1000L > System.currentTimeMillis()) {
            AppColors.accent
        } else {
            AppColors.textSecondary
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .shadow(2.dp, RoundedCornerShape(12.dp), spotColor = Color(0x14000000))
                .clip(RoundedCornerShape(12.dp))
                .background(surfaceColor)
                .border(1.dp, AppColors.border.copy(alpha = 0.45f), RoundedCornerShape(12.dp))
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.Top
        ) {
            Column(Modifier.weight(1f)) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null subject shows as an empty line rather than a placeholder.
                    Text(
                        text = message.subject ?: "",
                        modifier = Modifier.weight(1f),
                        color = AppColors.textPrimary,
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodyLarge
                    )
                    // createdAt is in seconds like every timestamp passed to formatListDate.
                    Text(
                        text = formatListDate(message.createdAt),
                        color = AppColors.textSecondary,
                        style = MaterialTheme.typography.labelSmall
                    )
                }
                // The To line and its spacer appear only when recipients has text.
                if (!message.recipients.isBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = "Кому: " + message.recipients,
                        color = AppColors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                if (!message.preview.isBlank()) {
                    Spacer(Modifier.height(4.dp))
                    Text(
                        text = message.preview,
                        color = AppColors.textSecondary,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
                Spacer(Modifier.height(6.dp))
                Text(
                    text = status,
                    color = statusColor,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Box(contentAlignment = Alignment.TopStart) {
                // The ⋮ button only opens the menu; the menu's dismiss request closes it.
                IconButton(onClick = { menuExpanded = true }) {
                    Text("⋮")
                }
                DropdownMenu(
                    expanded = menuExpanded,
                    onDismissRequest = { menuExpanded = false }
                ) {
                    // The trailing lambda closes the menu; when it is called is up to
                    // OutboxMenuItems.
                    OutboxMenuItems(onRetry, onDelete) { menuExpanded = false }
                }
            }
        }
    }

    /**
     * Selection drives the background, border, text colour and weight together; the chip holds no
     * state and reports taps through onClick.
     */
    @Composable
    fun FilterChip(label: String, selected: Boolean, onClick: () -> Unit) {
        val background = if (selected) AppColors.selectedBackground else surfaceColor
        val borderColor = if (selected) AppColors.accent.copy(alpha = 0.35f) else AppColors.border
        Text(
            text = label,
            modifier = Modifier
                .clip(RoundedCornerShape(100.dp))
                .background(background)
                .border(1.dp, borderColor, RoundedCornerShape(100.dp))
                .clickable(onClick = onClick)
                .padding(horizontal = 14.dp, vertical = 8.dp),
            color = if (selected) AppColors.accent else AppColors.textPrimary,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            maxLines = 1,
            style = MaterialTheme.typography.labelMedium
        )
    }

    @Composable
    fun FilterChipsRow(
        searchParams: SearchParams,
        onFilterToggle: (String) -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The row scrolls horizontally; its items come from searchFilterChips, which receives the
        // current searchParams and the toggle callback.
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            searchFilterChips(searchParams, onFilterToggle)
        }
    }

    @Composable
    fun ReplyButton(serverUrl: String, onClick: () -> Unit, modifier: Modifier) {
        val baseUrl = serverUrl.trimEnd('/')
        val shape = RoundedCornerShape(100.dp)
        // The caller's modifier comes first in the chain, so its size and position apply before
        // the shadow, clip and gradient.
        Row(
            modifier = modifier
                .shadow(4.dp, shape, spotColor = AppColors.accent.copy(alpha = 0.25f))
                .clip(shape)
                .background(Brush.linearGradient(listOf(AppColors.gradientStart, AppColors.gradientEnd)))
                .border(1.dp, AppColors.accent.copy(alpha = 0.22f), shape)
                .clickable(onClick = onClick)
                .padding(horizontal = 18.dp, vertical = 12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemoteImage(
                baseUrl + "/themes/torvanex/images/mail/reply-icon-white.svg",
                null,
                Modifier.size(18.dp),
                ContentScale.Fit
            )
            Text(
                text = "Ответить",
                color = AppColors.onAccent,
                fontWeight = FontWeight.SemiBold,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /** A list's last row: the label as a button that asks for the next page. */
    @Composable
    @JvmStatic
    fun LoadMore(label: String, onClick: () -> Any?) {
        // The result of onClick is discarded, and the button spans the full width of the list.
        TextButton(onClick = { onClick() }, modifier = Modifier.fillMaxWidth()) { Text(label) }
    }

    @Composable
    @JvmStatic
    fun CheckboxRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
        // Tapping the row sends !checked and tapping the box sends its new value, so both paths
        // report the same next state; the caller holds the checked value.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onCheckedChange(!checked) }
                .padding(vertical = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Checkbox(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = CheckboxDefaults.colors(
                    checkedColor = AppColors.accent,
                    checkmarkColor = Color.White
                )
            )
            Text(
                text = label,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    @Composable
    @JvmStatic
    fun DateField(label: String, value: String, onClick: () -> Unit, modifier: Modifier) {
        // Clickable pill that shows label as a placeholder in secondary colour while value is
        // blank, and the value otherwise; choosing a date is left to onClick.
        Box(
            modifier = modifier
                .clip(RoundedCornerShape(100.dp))
                .border(1.dp, AppColors.border, RoundedCornerShape(100.dp))
                .background(Color(0xFFFDFDFD))
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp, vertical = 14.dp),
            contentAlignment = Alignment.TopStart
        ) {
            Text(
                text = if (value.isBlank()) label else value,
                color = if (value.isBlank()) AppColors.textSecondary else AppColors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    @Composable
    fun DateRangeFields(
        startDate: String,
        endDate: String,
        onStartClick: () -> Unit,
        onEndClick: () -> Unit
    ) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Дата",
                    modifier = Modifier.width(64.dp),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyMedium
                )
                DateField("Дата начала", startDate, onStartClick, Modifier.weight(1f))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The 64dp spacer equals the label width in the row above, so the end field lines
                // up under the start field.
                Spacer(Modifier.width(64.dp))
                DateField("Дата окончания", endDate, onEndClick, Modifier.weight(1f))
            }
        }
    }

    @Composable
    fun LabeledField(label: String, hint: String, value: String, onValueChange: (String) -> Unit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The same 64dp label column as DateRangeFields, so text inputs and date fields align
            // in one form.
            Text(
                text = label,
                modifier = Modifier.width(64.dp),
                fontWeight = FontWeight.Medium,
                style = MaterialTheme.typography.bodyMedium
            )
            AppTextField(value, onValueChange, hint, Modifier.weight(1f))
        }
    }

    /**
     * Edits go into a draft copy of params; the caller's params change only through onSearch or
     * onClear.
     */
    @Composable
    fun SearchFiltersDialog(
        visible: Boolean,
        params: SearchParams,
        onDismiss: () -> Unit,
        onSearch: (SearchParams) -> Unit,
        onClear: () -> Unit
    ) {
        if (!visible) {
            return
        }
        val context = LocalContext.current
        // The draft is recreated whenever a different params value is passed in; since nothing is
        // composed while hidden, each opening starts from the current params.
        val draftParams = remember(visible, params) { mutableStateOf(params) }
        // yyyy-MM-dd with Locale.US keeps digits and separators fixed whatever the device locale;
        // the same instance is passed to SearchFiltersContent.
        val dateFormat = remember { SimpleDateFormat("yyyy-MM-dd", Locale.US) }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            SearchFiltersContent(onDismiss, draftParams, dateFormat, context, onClear, onSearch)
        }
    }

    /**
     * Opens the platform date picker at the date in currentValue, or at today when it is blank or
     * does not parse; runCatching turns a parse failure into null.
     */
    @JvmStatic
    fun showDatePicker(
        context: Context,
        format: SimpleDateFormat,
        currentValue: String,
        onDateSelected: (String) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        if (!currentValue.isBlank()) {
            val date = runCatching { format.parse(currentValue) }.getOrNull()
            if (date != null) {
                calendar.time = date
            }
        }
        DatePickerDialog(
            context,
            { _, year, month, dayOfMonth ->
                calendar.set(year, month, dayOfMonth)
                // DatePickerDialog's month is zero-based like Calendar's, so it goes to set
                // unchanged: month 2 and day 5 format to a string ending in "-03-05".
                onDateSelected(format.format(calendar.time))
            },
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH),
            calendar.get(Calendar.DAY_OF_MONTH)
        ).show()
    }

    /**
     * Maps a folder to a drawer row. The icon is the first match: STARRED type, then UNREAD type
     * or inbox role, then the sent, drafts, trash, archive and junk roles, else a plain folder
     * icon.
     */
    @Composable
    fun FolderRow(serverUrl: String, folder: MailFolder, selected: Boolean, onClick: () -> Unit) {
        val type = folder.type
        val role = folder.role
        val showsCount = type == FolderType.ALL || type == FolderType.UNREAD
        val iconPath = when {
            type == FolderType.STARRED -> "mail/star-gray.svg"
            type == FolderType.UNREAD || role == "inbox" -> "mail/all-new-message-gray.svg"
            role == "sent" -> "mail/send-message-gray.svg"
            role == "drafts" -> "mail/edit-icon-gray.svg"
            role == "trash" -> "mail/basket-gray.svg"
            role == "archive" -> "mail/arhiv-gray.svg"
            role == "junk" -> "mail/spam-icon-gray.svg"
            else -> "mail/folder-gray.svg"
        }
        // A count appears only for ALL and UNREAD types with unreadCount above 0; a STARRED folder
        // with 5 unread shows no number.
        val count = if (showsCount && folder.unreadCount > 0) folder.unreadCount else null
        // showChevron is true for any type other than ALL, and for ALL only with the inbox role;
        // an ALL folder with role "sent" gets a count but no chevron.
        DrawerItem(
            serverUrl,
            iconPath,
            folder.name,
            onClick,
            count,
            folder.type != FolderType.ALL || role == "inbox",
            selected
        )
    }

    /** DrawerItem for compiled callers (app.files.TextFieldContent id 1), on their composer. */
    @JvmStatic
    fun FolderRow(
        serverUrl: String, iconPath: String, title: String, onClick: dm.a_2, count: Int?, showChevron: Boolean,
        selected: Boolean, composer: androidx.compose.runtime.Composer, changed: Int, changed2: Int
    ) {
        // Wraps DrawerItem in a composable lambda and runs it on the given composer with changed,
        // as runWith does; each tap calls onClick.a(). No folder mapping happens here: the caller
        // supplies the icon, title, count and chevron.
        val body: @Composable () -> Unit = { DrawerItem(serverUrl, iconPath, title, { onClick.a() }, count, showChevron, selected) }
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
    }

    @Composable
    fun DrawerItem(
        serverUrl: String,
        iconPath: String,
        title: String,
        onClick: () -> Unit,
        count: Int? = null,
        showChevron: Boolean = false,
        selected: Boolean
    ) {
        // Drawer row: transparent unless selected, with the icon path joined to the theme images
        // folder on the trimmed serverUrl.
        val baseUrl = serverUrl.trimEnd('/')
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(if (selected) AppColors.selectedBackground else Color.Transparent)
                .clickable(onClick = onClick)
                .padding(horizontal = 8.dp, vertical = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            RemoteImage(
                baseUrl + "/themes/torvanex/images/" + iconPath,
                null,
                Modifier.size(16.dp),
                ContentScale.Fit
            )
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                fontWeight = FontWeight.Medium,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.bodyMedium
            )
            // A null or non-positive count draws nothing, so callers can pass 0 to hide the
            // number.
            if (count != null && count > 0) {
                Text(
                    text = count.toString(),
                    color = AppColors.textSecondary,
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodyLarge
                )
            }
            // The chevron is always the same down-pointing icon; this row does not rotate it.
            if (showChevron) {
                RemoteImage(
                    baseUrl + "/themes/torvanex/images/mail/nav-chevron-down-gray.svg",
                    null,
                    Modifier.size(14.dp),
                    ContentScale.Fit
                )
            }
        }
    }

    @Composable
    @JvmStatic
    fun OptionPickerDialog(
        visible: Boolean,
        options: List<String>,
        onDismiss: () -> Unit,
        onSelect: (String) -> Unit
    ) {
        // Composes nothing while hidden; OptionPickerContent gets the options and passes the
        // chosen one to onSelect.
        if (!visible) {
            return
        }
        Dialog(
            onDismissRequest = onDismiss,
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            OptionPickerContent(onDismiss, options, onSelect)
        }
    }

    @Composable
    fun TagChip(tag: MailTag) {
        // Colour text is trimmed and given a leading "#" when missing before parseColor; any text
        // parseColor rejects is caught and falls back to the name-based colours.
        val colorText = tag.color.trim()
        var parsedColor: Color? = null
        if (!colorText.isBlank()) {
            parsedColor = runCatching {
                Color(AndroidColor.parseColor(if (!colorText.startsWith("#")) "#" + colorText else colorText))
            }.getOrNull()
        }
        // A parsed colour is used at 18% alpha for the background and 95% for the text, so any tag
        // colour yields a light chip with darker text.
        val colors = if (parsedColor != null) {
            TagColors(parsedColor.copy(alpha = 0.18f), parsedColor.copy(alpha = 0.95f))
        } else {
            // The fallback lower-cases the name and matches English and Russian words for three
            // known tags; every other name gets the muted background and secondary text.
            when (tag.name.lowercase(Locale("ru"))) {
                "work", "работа" -> TagColors(Color(0xFFDAEDD6), Color(0xFF28A413))
                "later", "позже" -> TagColors(Color(0xFFF1EEE0), Color(0xFFC1B464))
                "personal", "личное" -> TagColors(Color(0xFFEFE4FB), Color(0xFFB574F7))
                else -> TagColors(AppColors.mutedBackground, AppColors.textSecondary)
            }
        }
        Text(
            text = tag.name,
            modifier = Modifier
                .clip(RoundedCornerShape(100.dp))
                .background(colors.background)
                .padding(horizontal = 10.dp, vertical = 4.dp),
            color = colors.content,
            fontWeight = FontWeight.Medium,
            maxLines = 1,
            style = MaterialTheme.typography.labelSmall
        )
    }

    // Names and parameter shapes the compiled (Java) callers use for the screens above.

    @JvmStatic
    @Composable
    fun ThreadGroup(currentIndex: Int, threadMessages: List<*>, expanded: Boolean, onToggle: dm.a_2, onItemClick: dm.c_2, modifier: Modifier) {
        // threadMessages arrives as List<*>; the cast checks no elements, so an element of another
        // type fails only when ThreadSection reads it. onToggle.a() and onItemClick.invoke(index)
        // adapt the callbacks.
        @Suppress("UNCHECKED_CAST")
        ThreadSection(currentIndex, threadMessages as List<EmailItem>, expanded, { onToggle.a() }, { onItemClick.invoke(it) }, modifier)
    }

    @JvmStatic
    @Composable
    fun SearchDialog(visible: Boolean, params: SearchParams, onDismiss: dm.a_2, onSearch: dm.c_2, onClear: dm.a_2) {
        // Each callback is wrapped in a lambda calling a() or invoke(), so SearchFiltersDialog
        // sees ordinary function types.
        SearchFiltersDialog(visible, params, { onDismiss.a() }, { onSearch.invoke(it) }, { onClear.a() })
    }

    /** Compiled callers pass their composer and one changed mask; the drawer runs on that composer. */
    @JvmStatic
    fun NavigationDrawer(
        serverUrl: String,
        open: Boolean,
        accounts: List<MailAccount>,
        folders: List<MailFolder>,
        selectedFolder: MailFolder?,
        collapsedAccountIds: Set<String>,
        onDismiss: () -> Unit,
        onComposeClick: () -> Unit,
        onRefreshClick: () -> Unit,
        onFolderClick: (MailFolder) -> Unit,
        onToggleAccountCollapsed: (String) -> Unit,
        onPriorityInboxClick: () -> Unit,
        onOutboxClick: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // MailDrawer runs on the caller's composer with its changed mask, so it joins the caller's
        // composition.
        runWith(composer, changed) {
            MailDrawer(
                serverUrl, open, accounts, folders, selectedFolder, collapsedAccountIds, onDismiss, onComposeClick,
                onRefreshClick, onFolderClick, onToggleAccountCollapsed, onPriorityInboxClick, onOutboxClick
            )
        }
    }

    @JvmStatic
    fun MessageActionsSheet(
        expanded: Boolean,
        serverUrl: String,
        isStarred: Boolean,
        isUnread: Boolean,
        isImportant: Boolean,
        onDismiss: dm.a_2,
        onReply: dm.a_2,
        onToggleStar: dm.a_2,
        onMarkUnread: dm.a_2,
        onDelete: dm.a_2,
        onToggleImportant: dm.a_2,
        onForward: dm.a_2,
        onMarkSpam: dm.a_2,
        onEditTags: dm.a_2,
        onMove: dm.a_2,
        onSnooze: dm.a_2,
        onExtraAction: dm.a_2?,
        onAdditionalAction: dm.a_2?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        // Each callback becomes a lambda calling a(); the two optional actions stay null when
        // null, so MessageDropdownMenu still sees them as absent.
        runWith(composer, changed) {
            MessageActionsMenu(
                expanded, serverUrl, isStarred, isUnread, isImportant, { onDismiss.a() }, { onReply.a() },
                { onToggleStar.a() }, { onMarkUnread.a() }, { onDelete.a() }, { onToggleImportant.a() },
                { onForward.a() }, { onMarkSpam.a() }, { onEditTags.a() }, { onMove.a() }, { onSnooze.a() },
                onExtraAction?.let { action -> { action.a() } }, onAdditionalAction?.let { action -> { action.a() } }
            )
        }
    }

    @JvmStatic
    fun MessageDetail(
        fromName: String,
        fromEmail: String,
        subject: String,
        to: String,
        cc: String,
        date: Long,
        isStarred: Boolean,
        isUnread: Boolean,
        isImportant: Boolean,
        serverUrl: String,
        onReply: dm.a_2,
        onToggleStar: dm.a_2,
        onMarkUnread: dm.a_2,
        onDelete: dm.a_2,
        onToggleImportant: dm.a_2,
        onForward: dm.a_2,
        onMarkSpam: dm.a_2,
        onEditTags: dm.a_2,
        onMove: dm.a_2,
        onSnooze: dm.a_2,
        modifier: Modifier?,
        onExtraAction: dm.a_2?,
        onAdditionalAction: dm.a_2?,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
        defaults: Int
    ) {
        // A null modifier becomes the empty Modifier; the callbacks are wrapped the same way as in
        // MessageActionsSheet.
        runWith(composer, changed) {
            MessageHeader(
                fromName, fromEmail, subject, to, cc, date, isStarred, isUnread, isImportant, serverUrl,
                { onReply.a() }, { onToggleStar.a() }, { onMarkUnread.a() }, { onDelete.a() }, { onToggleImportant.a() },
                { onForward.a() }, { onMarkSpam.a() }, { onEditTags.a() }, { onMove.a() }, { onSnooze.a() },
                modifier ?: Modifier,
                onExtraAction?.let { action -> { action.a() } }, onAdditionalAction?.let { action -> { action.a() } }
            )
        }
    }

    /** The unread count label, drawn with the caller's composer (compiled callers pass it before the modifier). */
    @JvmStatic
    fun UnreadBadge(count: Int, changed: Int, composer: androidx.compose.runtime.Composer, modifier: Modifier) {
        // Here changed comes before composer, unlike the other adapters; runWith takes them in its
        // own order.
        runWith(composer, changed) { CountLabel(count, modifier) }
    }

    /** Runs a composable body on a composer handed over by a compiled caller. */
    private fun runWith(composer: androidx.compose.runtime.Composer, changed: Int, body: @Composable () -> Unit) {
        // The body runs directly on the given composer with the caller's changed mask passed
        // through unchanged.
        @Suppress("UNCHECKED_CAST")
        (body as (androidx.compose.runtime.Composer, Int) -> Unit).invoke(composer, changed)
    }
}
