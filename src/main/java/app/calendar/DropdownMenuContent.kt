/*
 * Emits the rows of a Compose dropdown menu in one of two layouts, chosen by a kind that depends
 * on which constructor ran. Kind 0 emits one row per CalendarSelection. Kind 1 emits a send row
 * first, then one row per MailMailbox. Each row's click handler is built from onDismiss, that
 * row's item and selection. It is cached in the composition and rebuilt only when onDismiss or the
 * item changes.
 */
package app.calendar

import androidx.compose.runtime.Composer
import app.common.MenuItemText
import app.mail.ComposeScreens
import app.mail.MailMailbox

/** Dropdown menu items: calendar selections for kind 0, mailboxes for kind 1. */
internal class DropdownMenuContent : Function3<q1.t_2, Composer, Int, Unit> {
    val kind: Int

    val onDismiss: (Any?) -> Unit

    /**
     * Elements are cast row by row, so each must be a MailMailbox for kind 1 or a
     * CalendarSelection for kind 0; otherwise ClassCastException is thrown during composition.
     */
    val items: ArrayList<Any?>

    val selection: t2.u0_2<Any?>

    /**
     * Parameter order picks the layout: onDismiss first gives kind 1, the mailbox menu.
     */
    constructor(onDismiss: (Any?) -> Unit, items: ArrayList<Any?>, selection: t2.u0_2<Any?>) {
        this.kind = 1
        this.onDismiss = onDismiss
        this.items = items
        this.selection = selection
    }

    /**
     * items first gives kind 0, the calendar menu.
     */
    constructor(
        items: ArrayList<Any?>,
        onDismiss: (Any?) -> Unit,
        selection: t2.u0_2<Any?>
    ) {
        this.kind = 0
        this.items = items
        this.onDismiss = onDismiss
        this.selection = selection
    }

    override fun invoke(`$this$DropdownMenu`: q1.t_2, `$composer`: Composer, `$changed`: Int) {
        when (kind) {
            1 -> {
                // When the changed bits masked by 17 equal 16 and the composer can skip, the
                // previous output is kept and no rows are emitted again.
                if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // The send row's handler is recreated only when onDismiss changes or nothing
                    // has been stored yet, which the composer reports as Composer.Empty.
                    val sendChanged = `$composer`.changed(onDismiss)
                    var sendClick = `$composer`.rememberedValue()
                    if (sendChanged || sendClick === Composer.Empty) {
                        sendClick = MenuClickAction(onDismiss, selection, 9)
                        `$composer`.updateRememberedValue(sendClick)
                    }
                    p2.q_2.b(
                        ComposeScreens.sendLambda,
                        sendClick as () -> Unit,
                        null,
                        null,
                        false,
                        null,
                        null,
                        `$composer`,
                        6,
                        508
                    )
                    // Rows follow list order, and each takes its remembered slot in that same
                    // order on every recomposition, so a row and its cached handler stay paired.
                    for (index in 0 until items.size) {
                        val mailbox = items[index] as MailMailbox
                        val text = b3.k.c(-891989972, MenuItemText(14, mailbox), `$composer`)
                        // A plain or is used instead of ||, so both changed calls always run,
                        // since each one records its value for the next comparison.
                        val changed = `$composer`.changed(onDismiss) or `$composer`.changed(mailbox)
                        var onClick = `$composer`.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = b3.b_2(onDismiss, mailbox, selection, 26)
                            `$composer`.updateRememberedValue(onClick)
                        }
                        p2.q_2.b(
                            text,
                            onClick as () -> Unit,
                            null,
                            null,
                            false,
                            null,
                            null,
                            `$composer`,
                            6,
                            508
                        )
                    }
                }
            }

            else -> {
                if ((`$changed` and 17) == 16 && `$composer`.skipping) {
                    `$composer`.skipToGroupEnd()
                } else {
                    // Same per-row caching as kind 1, keyed on the calendar selection and with no
                    // leading send row.
                    for (index in 0 until items.size) {
                        val calendar = items[index] as CalendarSelection
                        val text = b3.k.c(-1306126287, MenuItemText(8, calendar), `$composer`)
                        val changed = `$composer`.changed(onDismiss) or `$composer`.changed(calendar)
                        var onClick = `$composer`.rememberedValue()
                        if (changed || onClick === Composer.Empty) {
                            onClick = b3.b_2(onDismiss, calendar, selection, 5)
                            `$composer`.updateRememberedValue(onClick)
                        }
                        p2.q_2.b(
                            text,
                            onClick as () -> Unit,
                            null,
                            null,
                            false,
                            null,
                            null,
                            `$composer`,
                            6,
                            508
                        )
                    }
                }
            }
        }
    }
}
