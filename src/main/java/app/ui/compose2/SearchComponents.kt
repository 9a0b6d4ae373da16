/*
 * Builds a bottom search overlay over a list of MenuItem entries. renderSearchList holds the query
 * text in remembered state and filters the items by label. It passes the query and a setter lambda
 * down to renderSearchHeader, so each keystroke updates that state, recomputes the filtered list
 * and redraws the grid. Each match is drawn by renderSearchItem inside a fixed-width cell, and a
 * tap forwards that item to onItemClick. Showing and hiding are driven by the caller through the
 * visible flag and the onDismiss callback.
 */
@file:JvmName("SearchComponents")

package app.ui.compose2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.screen.RemoteImage

/**
 * Fixed width of each result cell. FlowRow moves to a new row when the next 90 dp cell no longer
 * fits, so the number of cells per row depends on the panel width.
 */
val SearchItemWidth = 90.dp
/**
 * Diameter of the round icon tile. The image inside is sized to 0.56 of it, about 34.7 dp, which
 * leaves a white ring around the image.
 */
val SearchItemIconSize = 62.dp
val SearchItemSpacing = 8.dp

/**
 * A single search result: round icon tile with the item's label below it.
 */
@Composable
fun renderSearchItem(
    item: MenuItem,
    onClick: () -> Unit
) {
    // fillMaxWidth makes the column fill the 90 dp cell that renderSearchList wraps around it. The
    // clip comes before clickable, so the press ripple stays inside the rounded shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(vertical = 4.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The shadow, clip, white fill and border all use CircleShape, so the tile renders as a
        // circle with the border drawn over the fill.
        Box(
            modifier = Modifier
                .size(SearchItemIconSize)
                .shadow(elevation = 2.dp, shape = CircleShape, spotColor = Color(0xFFE6E6E6))
                .clip(CircleShape)
                .background(Color.White)
                .border(1.dp, Color(0xFFECECEC), CircleShape),
            contentAlignment = Alignment.Center
        ) {
            // The item's label doubles as the image's content description, and ContentScale.Fit
            // keeps the icon's aspect ratio inside the smaller box.
            RemoteImage(
                url = item.iconUrl,
                desc = item.label,
                modifier = Modifier.size(SearchItemIconSize * 0.56f),
                contentScale = ContentScale.Fit
            )
        }
        // Long labels wrap to at most two lines and are then cut with an ellipsis, which bounds
        // the height of each tile.
        Text(
            text = item.label,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = MaterialTheme.typography.labelLarge.copy(
                color = Color(0xFF151515),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 14.sp
            )
        )
    }
}

/**
 * Search bar: a rounded field with a search icon on the left and a single-line text input.
 */
@Composable
fun renderSearchHeader(
    baseUrl: String,
    query: String,
    onSearchChange: (String) -> Unit,
    modifier: Modifier
) {
    // When called from renderSearchList, baseUrl has no trailing slashes, so this path joins with
    // exactly one slash.
    val iconUrl = "$baseUrl/themes/examplecorp/images/header/search-glass.svg"

    // The icon and the text field are stacked in one Box aligned to the start. The icon spans 10
    // to 28 dp, and the field's 40 dp start padding keeps typed text clear of it.
    Box(
        modifier = modifier
            .height(40.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(Color.White)
            .border(1.dp, Color(0xFFE6E6E6), RoundedCornerShape(20.dp)),
        contentAlignment = Alignment.CenterStart
    ) {
        // Search icon
        RemoteImage(
            url = iconUrl,
            desc = null,
            modifier = Modifier.padding(start = 10.dp).size(18.dp),
            contentScale = ContentScale.Fit
        )
        // The field is stateless: it shows query and reports each edit to onSearchChange, so the
        // text changes only if the caller feeds the new value back. The decorationBox draws only
        // the bare input, with no placeholder.
        BasicTextField(
            value = query,
            onValueChange = onSearchChange,
            modifier = Modifier.fillMaxWidth().padding(start = 40.dp, end = 14.dp),
            textStyle = TextStyle(color = SearchTextColor, fontSize = 14.sp),
            singleLine = true,
            cursorBrush = SolidColor(SearchCursorColor),
            decorationBox = { innerTextField -> innerTextField() }
        )
    }
}

/**
 * Search overlay: a dismissable backdrop plus a panel sliding in from the bottom
 * with the search bar and the items matching the query.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun renderSearchList(
    visible: Boolean,
    serverUrl: String,
    items: List<MenuItem>,
    onDismiss: () -> Unit,
    onItemClick: (MenuItem) -> Unit,
    modifier: Modifier
) {
    // The query is reset whenever the visibility changes
    var query by remember(visible) { mutableStateOf("") }
    // Recomputed only when items or query change. A query that is blank after trimming returns the
    // full list; otherwise matching is a case-insensitive substring test, so a query of '  mai '
    // becomes 'mai' and matches a label 'Mail'.
    val filteredItems = remember(items, query) {
        val trimmed = query.trim()
        if (trimmed.isBlank()) items
        else items.filter { it.label.contains(trimmed, ignoreCase = true) }
    }

    // Trailing slashes are stripped so the icon path added in renderSearchHeader does not produce
    // a double slash.
    val baseUrl = serverUrl.trimEnd('/')

    Box(modifier = modifier.fillMaxSize()) {
        // Backdrop that closes the overlay
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn(tween(200)),
            exit = fadeOut(tween(200))
        ) {
            // A full-screen clickable layer behind the panel: a tap on it calls onDismiss.
            Box(modifier = Modifier.fillMaxSize().clickable(onClick = onDismiss))
        }
        // The panel is pinned to the bottom, and the { it } lambdas offset it by its own full
        // height, so it slides up from below. The exit runs shorter than the enter, with a 200 ms
        // fade and 300 ms slide against 250 and 350.
        AnimatedVisibility(
            visible = visible,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(tween(250)) + slideInVertically(tween(350)) { it },
            exit = fadeOut(tween(200)) + slideOutVertically(tween(300)) { it }
        ) {
            Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                // The { query = it } callback writes into the remembered state, which triggers the
                // filteredItems recomputation above.
                renderSearchHeader(baseUrl, query, { query = it }, Modifier.fillMaxWidth())
                FlowRow(
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // Each result gets its own SearchItemWidth box, and SpaceBetween spreads each
                    // row's leftover width between the cells.
                    filteredItems.forEach { item ->
                        Box(modifier = Modifier.width(SearchItemWidth)) {
                            // The item is captured in the lambda so the caller receives the exact
                            // MenuItem that was tapped.
                            renderSearchItem(item) { onItemClick(item) }
                        }
                    }
                }
            }
        }
    }
}
