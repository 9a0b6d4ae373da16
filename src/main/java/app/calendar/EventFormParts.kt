package app.calendar

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ui.AccentText
import ui.LabelColor
import ui.MutedText
import ui.OutlineColor
import ui.PrimaryText

// Small pieces of the calendar dialogs and the event editor (EventScreensKt, RepeatSettingsContent).
// The new-calendar dialog's and the event editor's fixed pieces draw the first commit's compiled
// contents of those dialogs (CalendarEventsKt's cachedLambdaD to cachedLambdaS, in their order:
// F and G through SubmitButtonContent and app.ui4.ComposeContentLambda; M to P are drawn by
// DropdownMenuContent2, not here).

@Composable
fun CreateCalendarTitle() {
    cachedLambdaE.invoke(currentComposer, 0)
}

/** Disabled while the calendar is being created. */
@Composable
fun CreateCalendarConfirmButton(saving: Boolean, onSave: () -> Unit) {
    TextButton(onClick = onSave, enabled = !saving) {
        Text(if (saving) "Создание…" else "Создать", color = AccentText)
    }
}

@Composable
fun DialogCancelButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss) {
        cachedLambdaD.invoke(this, currentComposer, 0)
    }
}

@Composable
fun RowScope.CancelButtonLabel() {
    cachedLambdaS.invoke(this, currentComposer, 0)
}

@Composable
fun DiscardTitle() {
    cachedLambdaH.invoke(currentComposer, 0)
}

@Composable
fun DiscardText() {
    cachedLambdaI.invoke(currentComposer, 0)
}

/** Hides the confirmation and closes the editor without saving (the first commit's SubmitButtonContent kind 0). */
@Composable
fun DiscardConfirmButton(onDismiss: () -> Unit, showDiscardConfirm: MutableState<Boolean>) {
    SubmitButtonContent(dm.a_2 { onDismiss() }, showDiscardConfirm as t2.u0_2<Boolean>, 0).invoke(currentComposer, 0)
}

/** Hides the confirmation and keeps the editor open (the first commit's app.ui4.ComposeContentLambda kind 1). */
@Composable
fun DiscardCancelButton(showDiscardConfirm: MutableState<Boolean>) {
    app.ui4.ComposeContentLambda(showDiscardConfirm as t2.u0_2<Boolean>, 1).invoke(currentComposer, 0)
}

@Composable
fun EditorCloseIcon() {
    cachedLambdaJ.invoke(currentComposer, 0)
}

@Composable
fun RemoveReminderIcon() {
    cachedLambdaL.invoke(currentComposer, 0)
}

@Composable
fun RemoveAttachmentIcon() {
    cachedLambdaQ.invoke(currentComposer, 0)
}

/** Times are entered in the device time zone. */
@Composable
fun RowScope.EventTimeZoneLabel() {
    cachedLambdaK.invoke(this, currentComposer, 0)
}

@Composable
fun RowScope.AttendeesActionLabel() {
    cachedLambdaR.invoke(this, currentComposer, 0)
}

@Composable
fun CalendarSelectionLabel(color: Color, title: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Box(Modifier.size(10.dp).clip(CircleShape).border(5.dp, color, CircleShape))
        Text(title, modifier = Modifier.padding(start = 8.dp), color = PrimaryText, fontSize = 14.sp)
    }
}

/** One item per calendar; picking one closes the menu. */
@Composable
fun ColumnScope.CalendarMenuItems(
    items: List<CalendarBookItem>,
    onSelect: (CalendarBookItem) -> Unit,
    expanded: MutableState<Boolean>
) {
    for (item in items) {
        DropdownMenuItem(
            text = { Text(item.displayName, color = PrimaryText) },
            onClick = {
                expanded.value = false
                onSelect(item)
            }
        )
    }
}

@Composable
fun RowScope.OptionSectionLabel(selected: String, trailingIcon: ImageVector) {
    Text(selected, modifier = Modifier.weight(1f), color = PrimaryText, fontSize = 14.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    Icon(trailingIcon, contentDescription = null, modifier = Modifier.size(18.dp), tint = LabelColor)
}

/** Each option is a label and its action; picking one closes the menu first. */
@Composable
fun ColumnScope.OptionMenuItems(options: List<Pair<String, () -> Unit>>, expanded: MutableState<Boolean>) {
    for ((label, action) in options) {
        DropdownMenuItem(
            text = { Text(label) },
            onClick = {
                expanded.value = false
                action()
            }
        )
    }
}

/** The label shows as a placeholder while the field is empty. */
@Composable
fun TextFieldDecoration(value: String, label: String, innerTextField: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.CenterStart) {
        if (value.isEmpty()) {
            Text(label, color = MutedText, fontSize = 14.sp)
        }
        innerTextField()
    }
}

@Composable
fun SectionLabel(text: String) {
    Text(text, color = LabelColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
}

/**
 * Outlined box holding a value of the repeat settings. With onClick it opens a picker; icon, when
 * given, is shown at the end.
 */
@Composable
fun SelectorBox(
    icon: ImageVector?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    val shape = RoundedCornerShape(10.dp)
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(44.dp)
            .clip(shape)
            .border(1.dp, OutlineColor, shape)
            .then(if (onClick != null) Modifier.clickable { onClick() } else Modifier)
            .padding(horizontal = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        content()
        if (icon != null) {
            Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp), tint = LabelColor)
        } else if (onClick != null) {
            Icon(Icons.Filled.ArrowDropDown, contentDescription = null, tint = LabelColor)
        }
    }
}
