/*
 * Gives the calendar's section card, share dialog, labelled field and event editor static entry
 * points that take the caller's Composer, a changed int and, for two of them, a defaults bitmask.
 * Each entry casts its untyped callback arguments to the function types the target composable
 * expects and picks parameter defaults from the mask. All but EventEditorScreen run their target
 * inside composeWith on the given composer.
 */
package app.calendar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import runtime.composeWith

/**
 * EventScreensKt's composables under the compiled class name the restart lambdas call them by
 * (their compiled form: the caller's composer, changed and default flags; callbacks as the
 * compiled Function types they hold).
 */
@Suppress("UNCHECKED_CAST")
object EventFormKt {
    /** SectionCard(icon, modifier, weight in dp, enabled, onClick, body); defaults bits 1 to 4 take the parameter defaults. */
    @JvmStatic
    fun SectionCard(icon: ImageVector?, modifier: Modifier?, weight: Float, enabled: Boolean, onClick: Any?, body: Any, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            // The name is fully qualified because an unqualified SectionCard inside this object
            // would resolve to this method itself. For example, defaults = 6 (2 or 4) gives
            // Modifier and 40.dp while enabled and onClick pass through as given. A null modifier
            // also falls back to Modifier when bit 2 is clear.
            app.calendar.SectionCard(
                icon,
                if (defaults and 2 != 0 || modifier == null) Modifier else modifier,
                if (defaults and 4 != 0) 40.dp else weight.dp,
                if (defaults and 8 != 0) false else enabled,
                if (defaults and 16 != 0) null else onClick as (() -> Unit)?,
            ) { (body as Function3<RowScope, Composer, Int, Any?>).invoke(this, currentComposer, 0) }
        }

    @JvmStatic
    fun ShareDialog(
        state: CalendarUiState, onDismiss: Any, onSave: Any, onDelete: Any, onSearchSharees: Any, onAddSharee: Any, onRemoveSharee: Any,
        composer: Composer, changed: Int,
    ) = composeWith(composer) {
        // There is no defaults mask, so every argument is passed as given. A callback whose
        // runtime type differs from its cast fails with a ClassCastException here.
        app.calendar.ShareDialog(
            state, onDismiss as () -> Unit, onSave as (String, String) -> Unit, onDelete as () -> Unit, onSearchSharees as (String) -> Unit,
            onAddSharee as (CalendarShareeSuggestion, String) -> Unit, onRemoveSharee as (app.account.DavSharee) -> Unit,
        )
    }

    /** LabeledTextField(value, onChange, label, modifier, singleLine); defaults bit 4 keeps it single-line. */
    @JvmStatic
    fun LabeledTextField(value: String, onChange: Any, label: String, modifier: Modifier, singleLine: Boolean, composer: Composer, changed: Int, defaults: Int) =
        composeWith(composer) {
            // Only bit 16 is checked. With defaults = 16 the field is single-line even when
            // singleLine is false, and modifier is always passed through unchanged.
            app.calendar.LabeledTextField(value, onChange as (String) -> Unit, label, modifier, if (defaults and 16 != 0) true else singleLine)
        }

    /**
     * Instead of calling composeWith itself, this passes composer and changed on to
     * EventEditorSheet, which does the wrapping.
     */
    @JvmStatic
    fun EventEditorScreen(
        state: CalendarUiState, onDismiss: Any, onDraftChange: Any, onSave: Any, onDelete: Any, onSearchAttendees: Any, onAddAttendee: Any,
        onRemoveAttendee: Any, onSearchLocations: Any, onApplyLocation: Any, onPickTalkRoom: Any, onDeviceFile: Any, onCloudFile: Any,
        onRemoveAttachment: Any, onFreeBusy: Any, composer: Composer, changed: Int,
    ) = EventEditorSheet(
        state, onDismiss as () -> Unit, onDraftChange as (Any?) -> Unit, onSave as () -> Unit, onDelete as () -> Unit,
        onSearchAttendees as (Any?) -> Unit, onAddAttendee as (Any?) -> Unit, onRemoveAttendee as (Any?) -> Unit,
        onSearchLocations as (Any?) -> Unit, onApplyLocation as (Any?) -> Unit, onPickTalkRoom as () -> Unit, onDeviceFile as () -> Unit,
        onCloudFile as () -> Unit, onRemoveAttachment as (Any?) -> Unit, onFreeBusy as () -> Unit, composer, changed,
    )
}
