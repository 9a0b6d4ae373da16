/*
 * Dispatches a four-argument callback on k. Cases 0 and 1 draw one lazy list row, an event or a
 * contact, taken from the receiver list, and keep a remembered click handler until its inputs
 * change. Any other k stores the four ints on a holder and requests autofill with them. In the row
 * cases p1 is the item scope, p2 the index, p3 the Composer and p4 the caller's changed bits, and
 * a dirty mask lets unchanged rows skip recomposition.
 */
package app.calendar

import android.view.autofill.AutofillManager
import androidx.compose.runtime.Composer
import app.contact.ContactItem
import app.contact.ContactsViewModel
import app.contact.TaskRunnable
import kotlin.jvm.internal.Lambda
import app.compose.content.z6_2
import app.ui.compose2.ThemeColors
import app.ui.ContactRow

/**
 * k picks the branch, and receiver and arg are cast per branch, so their types must match k: a
 * list plus a click function for 0, or a list plus a ContactsViewModel for 1.
 */
class ContentLambda(
    val k: Int,
    val receiver: Any?,
    val arg: Any?
) : Lambda<Any?>(4), (Any?, Any?, Any?, Any?) -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (k) {
            0 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val onItemClick = arg as (Any?) -> Any?
                var dirty = if ((changed and 6) == 0) (if (composer.changed(p1)) 4 else 2) or changed else changed
                // The index uses bits 0x30 in the same way: 32 means changed, 16 means the same,
                // so an unchanged scope and index give 2|16=18.
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                // Skip when neither the item scope nor the index changed
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    // The test needs dirty & 0x93 to equal 0x92, which means scope same (2), index
                    // same (16) and bit 0x80 set with bit 1 clear. Only the caller's changed value
                    // can supply bit 0x80.
                    composer.skipToGroupEnd()
                } else {
                    // The index must lie inside the receiver list, and an element of another type
                    // throws ClassCastException.
                    val event = (receiver as List<*>)[index] as CalendarEventItem
                    composer.startReplaceGroup(1999613952)
                    // The handler is rebuilt when the click function changes or a different event
                    // instance arrives, so it tracks the current row.
                    val invalid = composer.changed(onItemClick) or composer.changedInstance(event)
                    var onClick = composer.rememberedValue()
                    // Composer.Empty means nothing has been remembered in this slot yet.
                    if (invalid || onClick === Composer.Empty) {
                        onClick = ItemActionRunnable(onItemClick, event, 0)
                        composer.updateRememberedValue(onClick)
                    }
                    (@androidx.compose.runtime.Composable { EventRow(event, onClick as () -> Unit) } as (Composer, Int) -> Unit).invoke(composer, 0)
                    // Each startReplaceGroup must be closed before the branch ends, or the group
                    // structure becomes unbalanced.
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val viewModel = arg as ContactsViewModel
                var dirty = if ((changed and 6) == 0) (if (composer.changed(p1)) 4 else 2) or changed else changed
                if ((changed and 0x30) == 0) dirty = dirty or (if (composer.changed(index)) 32 else 16)
                // Skip when neither the item scope nor the index changed
                if ((dirty and 0x93) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val item = (receiver as List<*>)[index] as ContactItem
                    composer.startReplaceGroup(2000080227)
                    // Here the view model is compared by instance and the contact by equality, the
                    // reverse of branch 0.
                    val invalid = composer.changedInstance(viewModel) or composer.changed(item)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === Composer.Empty) {
                        onClick = TaskRunnable(0, viewModel, item)
                        composer.updateRememberedValue(onClick)
                    }
                    ContactRow(item, androidx.compose.ui.Modifier, onClick as () -> Unit, composer, 0)
                    z6_2.e(null, 0.0f, o3.r_2.b(0.6f, ThemeColors.tertiary), composer, 0, 3)
                    composer.endReplaceGroup()
                }
            }
            else -> {
                // Reports the node bounds to the platform autofill manager
                val holder = receiver as i3.b_2
                // The four ints are stored in p1 to p4 order on a holder-owned object, which the
                // next line passes to the request.
                holder.f0.set((p1 as Number).toInt(), (p2 as Number).toInt(), (p3 as Number).toInt(), (p4 as Number).toInt())
                (holder.s.X as AutofillManager).requestAutofill(holder.Y, (arg as h4.g0_2).X, holder.f0)
            }
        }
        // Each branch returns Unit, so callers get no result.
        return Unit
    }
}
