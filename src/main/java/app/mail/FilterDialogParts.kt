/*
 * Small Compose pieces for the mail filter dialogs: a Sieve rule record, a dialog card, a
 * confirmation dialog, tabs, form layout helpers, a dropdown choice, a text field and a styled
 * button. They share the Palette colours and Material 3 typography. ComponentKind sets both the
 * fill of ActionButton and the icon tint of PageContainer, and PageContainer builds its two
 * buttons from ActionButton. TabContainer draws each tab with MailUi.FilterChip. Only OptionButton
 * keeps state of its own, its open flag; every choice or edit goes back through the caller's
 * callbacks.
 */
package app.mail

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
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
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.compose2.Palette as AppColors

/** One Sieve filter rule as the filter dialog builds it: "header matchType value -> action". */
data class MailFilterRule(
    val matchHeader: String,
    val matchType: String,
    val matchValue: String,
    val actionType: String,
    val actionValue: String,
    val isEnabled: Boolean,
)

/** Look of a dialog button. */
enum class ComponentKind { PRIMARY, SECONDARY, DANGER, REFRESH }

/** Icons of the dialog parts. */
object AppIcons {
    /**
     * A getter, so the Material icon is read on each access rather than stored in the object.
     */
    val Delete: ImageVector get() = Icons.Filled.Delete
}

/**
 * Turns plain integers into dp: paddingEdges(8, 4) gives 8 dp left and right and 4 dp top and
 * bottom; either argument left out is zero.
 */
fun paddingEdges(horizontal: Int = 0, vertical: Int = 0): PaddingValues = PaddingValues(horizontal.dp, vertical.dp)

/** A dialog card with a title and a close button; width is the largest width in dp. */
@Composable
fun ModalContainer(title: String?, onDismiss: () -> Unit, width: Int, content: @Composable ColumnScope.() -> Unit) {
    // widthIn lowers the maximum before fillMaxWidth takes 95% of it, so the card is 95% of the
    // smaller of the offered width and width: 400 dp offered with width 600 gives 380 dp, and with
    // width 300 it gives 285 dp. Clip comes before background so the white fill keeps the rounded
    // corners.
    Column(
        modifier = Modifier
            .widthIn(max = width.dp)
            .fillMaxWidth(0.95f)
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.white)
            .padding(16.dp)
    ) {
        // weight(1f) gives the title all the width the close button leaves, so the ✕ stays on the
        // card however long the title is.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null title shows as empty text, and the row with its close button is still drawn.
            Text(
                text = title.orEmpty(),
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                style = MaterialTheme.typography.titleMedium
            )
            // The card has no Dialog of its own, so this button is its only built-in way to call
            // onDismiss.
            TextButton(onClick = onDismiss) { Text("✕", color = AppColors.textSecondary) }
        }
        // The caller's content goes below the title row, inside the same padding.
        content()
    }
}

/** A confirmation shown as its own dialog. */
@Composable
fun PageContainer(
    title: String,
    message: String,
    icon: ImageVector,
    actionTitle: String,
    actionStyle: ComponentKind,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // A back press or a tap outside calls onDismiss, the same as the cancel button.
    Dialog(onDismissRequest = onDismiss) {
        Column(
            modifier = Modifier.clip(RoundedCornerShape(16.dp)).background(AppColors.white).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Red for a DANGER action and accent for any other, so the icon matches the confirm
            // button, which gets the same style.
            Icon(icon, contentDescription = null, tint = if (actionStyle == ComponentKind.DANGER) AppColors.error else AppColors.accent)
            Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.titleMedium)
            Text(message, color = AppColors.textSecondary, style = MaterialTheme.typography.bodyMedium)
            // Cancel always sits left of the confirm button, and the pair is pushed to the right
            // edge.
            Row(modifier = Modifier.align(Alignment.End), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ActionButton(title = "Отмена", style = ComponentKind.SECONDARY, onClick = onDismiss)
                ActionButton(title = actionTitle, style = actionStyle, onClick = onConfirm)
            }
        }
    }
}

@Composable
fun StackBox(padding: PaddingValues, content: @Composable () -> Unit) {
    // Full width with the given padding, and the content centred in it.
    Box(Modifier.fillMaxWidth().padding(padding), contentAlignment = Alignment.Center) { content() }
}

/** Tabs with an optional badge each; a null badge shows none. */
@Composable
fun TabContainer(items: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit, badges: List<String?>) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Badges are matched to tabs by index. getOrNull leaves tabs without a badge when the
        // badge list is shorter. For example, items ["Rules", "Log"] with badges ["3"] show "Rules
        // · 3" and "Log". A selectedIndex outside the list marks no tab.
        items.forEachIndexed { index, item ->
            val badge = badges.getOrNull(index)
            MailUi.FilterChip(if (badge == null) item else "$item · $badge", index == selectedIndex) { onSelect(index) }
        }
    }
}

@Composable
fun EmptyState(title: String, message: String) {
    // The title and the message are centred one above the other, with 24 dp above and below.
    Column(Modifier.fillMaxWidth().padding(vertical = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.titleSmall)
        Text(message, color = AppColors.textSecondary, style = MaterialTheme.typography.bodySmall)
    }
}

@Composable
fun AppSwitch(checked: Boolean, enabled: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // A disabled switch ignores taps, so onCheckedChange is only called while enabled is true.
    Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
}

/** Fields side by side when there is room for two columns of twoColumnMinWidth, else stacked. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun AdaptiveFormGrid(twoColumnMinWidth: Dp, content: @Composable () -> Unit) {
    BoxWithConstraints(Modifier.fillMaxWidth()) {
        // Two columns only when both fit at their minimum: with twoColumnMinWidth 240 dp, 500 dp
        // gives 2 and 470 dp gives 1. FlowRow still wraps any item that does not fit.
        val columns = if (maxWidth >= twoColumnMinWidth * 2) 2 else 1
        FlowRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            maxItemsInEachRow = columns
        ) {
            content()
        }
    }
}

@Composable
fun FormField(label: String, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    // The column is at least 200 dp wide where the incoming constraints allow it, so fields stay
    // readable in a two-column grid.
    Column(modifier.widthIn(min = 200.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Text(label, color = AppColors.textSecondary, style = MaterialTheme.typography.labelMedium)
        content()
    }
}

@Composable
fun FormSection(title: String, content: @Composable () -> Unit) {
    // The title sits 8 dp above the section's content.
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(title, color = AppColors.textPrimary, style = MaterialTheme.typography.titleSmall)
        content()
    }
}

@Composable
fun ActionRow(content: @Composable RowScope.() -> Unit) {
    // Items are spaced 8 dp apart and centred vertically, so buttons and switches line up.
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically, content = content)
}

/** A choice among (key, label) pairs; selected holds the key, and a blank key shows the placeholder. */
@Composable
fun OptionButton(
    items: List<Pair<String, String>>,
    selected: String,
    placeholder: String,
    enabled: Boolean,
    onSelect: (String) -> Unit
) {
    // Each OptionButton remembers its own open flag. The menu closes when an item is picked or
    // when the user taps outside it.
    var open by remember { mutableStateOf(false) }
    Box {
        // The first pair whose key equals selected gives the label. An unknown key also shows the
        // placeholder, but in the primary colour: items [("a", "A")] with selected "b" show the
        // placeholder in textPrimary. While enabled is false, the click cannot open the menu.
        Text(
            text = items.firstOrNull { it.first == selected }?.second ?: placeholder,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .border(1.dp, AppColors.border, RoundedCornerShape(8.dp))
                .clickable(enabled = enabled) { open = true }
                .padding(horizontal = 12.dp, vertical = 10.dp),
            color = if (selected.isBlank()) AppColors.textSecondary else AppColors.textPrimary,
            style = MaterialTheme.typography.bodyMedium
        )
        DropdownMenu(expanded = open, onDismissRequest = { open = false }) {
            // Picking an item closes the menu before reporting the key, so the callback may safely
            // recompose the parent.
            items.forEach { (key, label) ->
                DropdownMenuItem(text = { Text(label) }, onClick = { open = false; onSelect(key) })
            }
        }
    }
}

@Composable
fun AppTextField(
    value: String,
    placeholder: String,
    onValueChange: (String) -> Unit,
    enabled: Boolean,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default
) {
    // Single line and full width; the placeholder shows only while value is empty.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        singleLine = true,
        placeholder = { Text(placeholder) },
        keyboardOptions = keyboardOptions
    )
}

@Composable
fun ActionButton(
    title: String,
    style: ComponentKind,
    onClick: () -> Unit,
    enabled: Boolean = true,
    loading: Boolean = false
) {
    // PRIMARY and REFRESH both fall to the accent colour.
    val container = when (style) {
        ComponentKind.DANGER -> AppColors.error
        ComponentKind.SECONDARY -> AppColors.surfaceVariant
        else -> AppColors.accent
    }
    // While loading, the button is disabled, so a second tap cannot start the same action twice.
    Button(
        onClick = onClick,
        enabled = enabled && !loading,
        colors = ButtonDefaults.buttonColors(containerColor = container)
    ) {
        // A 16 dp spinner takes the title's place for as long as loading is true.
        if (loading) {
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            // Dark text on the light SECONDARY fill, and white text on every other fill.
            Text(title, color = if (style == ComponentKind.SECONDARY) AppColors.textPrimary else AppColors.white)
        }
    }
}
