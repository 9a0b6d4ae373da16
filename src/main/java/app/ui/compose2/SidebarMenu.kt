/*
 * Draws a pill-shaped bottom bar of round icon buttons whose set and order come from
 * config.sections. renderMenu maps each MainSection to one renderMenuItem call and picks that
 * item's icon, label, click action and highlight. The click action comes from actions, and the
 * highlight comes from the flags or the currentSection string. renderMenuItem draws the round item
 * with its fill, icon and optional badge. No state is kept here: selection, flipping and badge
 * visibility are all passed in by the caller on each recomposition.
 */
@file:JvmName("SidebarMenu")

package app.ui.compose2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.screen.RemoteImage

/**
 * With 3 dp of padding on every side, the inner height is 61 − 6 = 55 dp, exactly ItemSize, so the
 * items fill the bar vertically.
 */
val BarWidth = 328.dp
val BarHeight = 61.dp
val ItemSize = 55.dp
val IconSize = 25.dp
/**
 * Section icons reuse the default size. The chat and menu items also get 25 dp, because they do
 * not pass iconSize.
 */
val SectionIconSize = IconSize
val NavIconSize = 18.dp
val BarPadding = 3.dp
/**
 * A 100 dp corner radius is larger than half of any size used here, so the shape renders as a full
 * circle or pill.
 */
val ItemShape = RoundedCornerShape(100.dp)
val ItemBackgroundColor = Color(0xFFFBFBFB)
val BorderColor = Color(0xFFE6E6E6)

// Background of the selected item
val SelectedBrush: Brush = Brush.linearGradient(listOf(Color(0x33C0FF7B), Color(0x3370B62B)))

/**
 * A single round menu item: icon (optionally rotated) and an optional badge in the top-end corner.
 */
@Composable
@JvmName("renderMenuItem")
fun renderMenuItem(
    iconUrl: String,
    label: String,
    onClick: () -> Any?,
    isSelected: Boolean = false,
    rotation: Float = 0f,
    showBadge: Boolean = false,
    iconSize: Dp = IconSize
) {
    // The fill is chosen before the border and the click handler: selected items get SelectedBrush
    // and the others get the flat ItemBackgroundColor. indication = null means a press shows no
    // ripple. The value returned by onClick is discarded by the wrapping lambda.
    Box(
        modifier = Modifier
            .size(ItemSize)
            .clip(ItemShape)
            .then(
                if (isSelected) Modifier.background(SelectedBrush, ItemShape)
                else Modifier.background(ItemBackgroundColor, ItemShape)
            )
            .border(1.dp, BorderColor, ItemShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = { onClick() }
            ),
        contentAlignment = Alignment.Center
    ) {
        // The rotation is applied in a graphics layer, so it turns only the drawn icon and does
        // not change its measured box.
        RemoteImage(
            url = iconUrl,
            desc = label,
            modifier = Modifier.size(iconSize).graphicsLayer { rotationZ = rotation },
            contentScale = ContentScale.Fit
        )
        // The badge is an 8 dp dot inset 10 dp from the top and end edges of the 55 dp item. It is
        // drawn after the icon, so it sits above it.
        if (showBadge) {
            Box(
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(top = 10.dp, end = 10.dp)
                    .size(8.dp)
                    .clip(ItemShape)
                    .background(Color(0xFFE53935))
            )
        }
    }
}

/**
 * Bottom menu bar: one item per section of [config], in its order.
 */
@Composable
fun renderMenu(
    serverUrl: String,
    userId: String,
    config: F7BottomBarConfig,
    actions: F7BottomBarActions,
    currentSection: String?,
    isMenuSelected: Boolean,
    isChatsSelected: Boolean,
    isNavFlipped: Boolean,
    hasMenuBadge: Boolean,
    modifier: Modifier?
) {
    // Trailing slashes are removed so the chat icon paths, which start with a slash, join with
    // exactly one slash.
    val baseUrl = serverUrl.trimEnd('/')
    val shape = RoundedCornerShape(100.dp)

    // A null modifier falls back to an empty Modifier. The padding comes last, so the 3 dp inset
    // lies inside the grey pill.
    Row(
        modifier = (modifier ?: Modifier)
            .width(BarWidth)
            .height(BarHeight)
            .shadow(elevation = 2.dp, shape = shape, spotColor = Color(0xFFE6E6E6))
            .clip(shape)
            .background(Color(0xFFF5F5F5))
            .padding(BarPadding),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Items follow the order of config.sections, and a section listed twice renders twice.
        // With five items, 5 × 55 = 275 dp of the 322 dp inner width is used, and SpaceBetween
        // splits the remaining 47 dp into four gaps of about 11.75 dp.
        for (section in config.sections) {
            when (section) {
                MainSection.Chats -> {
                    // Chats is the only item whose icon is loaded from the server. Its icon file
                    // switches with selection, on top of the selected background.
                    val chatIcon = baseUrl + if (isChatsSelected) "/themes/examplecorp/images/header/chat-icon-green.svg"
                        else "/themes/examplecorp/images/header/chat-icon-gray.svg"
                    renderMenuItem(chatIcon, "\u0427\u0430\u0442\u044b", actions.chatsClick, isSelected = isChatsSelected)
                }
                // The icon is a local asset, and isNavFlipped turns the chevron 180° so it points
                // the other way. This item is never shown as selected and uses the smaller
                // NavIconSize.
                MainSection.NavBack ->
                    renderMenuItem("file:///android_asset/menu/" + "sidebar-chevron-left.svg", "\u041d\u0430\u0437\u0430\u0434", actions.navBackClick, rotation = if (isNavFlipped) 180.0f else 0.0f, iconSize = NavIconSize)
                // Section items are selected by comparing currentSection, ignoring case, with a
                // fixed key. A null currentSection matches none of the keys, so no section item is
                // highlighted.
                MainSection.SectionMail ->
                    renderMenuItem("file:///android_asset/menu/" + "mobile-mail-icon.svg", "\u041f\u043e\u0447\u0442\u0430", actions.mailClick, isSelected = currentSection.equals("mail", ignoreCase = true), iconSize = SectionIconSize)
                MainSection.SectionTasks ->
                    renderMenuItem("file:///android_asset/menu/" + "mobile-tasks-icon.svg", "\u0417\u0430\u0434\u0430\u0447\u0438", actions.tasksClick, isSelected = currentSection.equals("tasks", ignoreCase = true), iconSize = SectionIconSize)
                // This item is selected by the key talk, not by a key matching the section's name.
                MainSection.SectionConferences ->
                    renderMenuItem("file:///android_asset/menu/" + "mobile-spreed-icon.svg", "\u041a\u043e\u043d\u0444\u0435\u0440\u0435\u043d\u0446\u0438\u0438", actions.conferencesClick, isSelected = currentSection.equals("talk", ignoreCase = true), iconSize = SectionIconSize)
                // Menu selection comes from isMenuSelected rather than currentSection, and this is
                // the only item that passes showBadge.
                MainSection.Menu ->
                    renderMenuItem("file:///android_asset/menu/" + "mobile-burger-icon.svg", "\u041c\u0435\u043d\u044e", actions.menuClick, isSelected = isMenuSelected, showBadge = hasMenuBadge)
            }
        }
    }
}
