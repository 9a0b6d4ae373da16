package app.ui3

import android.content.Context
import android.os.Build
import android.view.textclassifier.TextClassification
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.calendar.CalendarEvent
import app.calendar.CalendarViewModel
import app.calendar.daySectionItems
import app.calendar.switchPhoneSync
import app.ui5.ComposablesKt
import app.ui5.IconRenderer
import text.contextmenu.TextContextMenuItem
import text.contextmenu.TextContextMenuRemoteActionItem
import users.ConversationUser

/**
 * One-argument callbacks merged into one class, picked by kind. Kind 5 builds the text context
 * menu into the menu scope it is given (first, second, third: the menu data, the Context on API
 * 28+, the menu session): one item per component; a plain item runs its action with the session,
 * a text classification's item starts its action and closes the menu.
 */
class DispatchingLambda(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : dm.c_2 {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? {
        // Kinds 10 and 11 are the calendar's: the phone sync switch and a day's event rows; kind 8 the account
        // menu's other accounts (all but the signed-in one), each drawn by the user card slot.
        when (kind) {
            8 -> return (value as LazyListScope).items((first as List<ConversationUser>).filter { it.id != (second as ConversationUser).id }) {
                (third as b3.j_2).b(it, currentComposer, 0)
            }
            10 -> return (first as CalendarViewModel).switchPhoneSync(second as Context, third, value as Boolean)
            11 -> return (value as LazyListScope).daySectionItems(first as List<CalendarEvent>, second as String, third as (Any?) -> Unit)
        }
        val session = third as b2.g_2
        for (component in (first as text.contextmenu.TextContextMenuData).components as List<*>) {
            if (component is TextContextMenuItem) {
                val label: @Composable () -> String = { component.label }
                val icon: (@Composable (Color) -> Unit)? = if (component.leadingIcon == 0) null else { color ->
                    ComposablesKt.styledText(component.leadingIcon, color.value.toLong(), currentComposer, 0)
                }
                l1.g_2.item(value, label, icon) { component.action.invoke(session) }
            } else if (component is TextContextMenuRemoteActionItem && Build.VERSION.SDK_INT >= 28) {
                addRemoteAction(value, component.textClassification, component.index, second as Context?, session)
            }
        }
        return Unit
    }

    @Suppress("DEPRECATION")
    private fun addRemoteAction(scope: Any?, classification: TextClassification, index: Int, context: Context?, session: b2.g_2) {
        val action = if (index >= 0) classification.actions[index] else null
        val text = (action?.title ?: classification.label)?.toString() ?: ""
        val label: @Composable () -> String = { text }
        val drawable = classification.icon
        val icon: (@Composable (Color) -> Unit)? = when {
            action != null -> { _ -> IconRenderer.INSTANCE.drawIcon(action.icon, currentComposer, 0) }
            drawable != null -> { _ -> IconRenderer.INSTANCE.drawDrawable(drawable, currentComposer, 0) }
            else -> null
        }
        l1.g_2.item(scope, label, icon) {
            b2.h_2(context, classification, index).run()
            session.close()
        }
    }
}
