/*
 * Renders EventBottomSheet in a ComposeView on a Robolectric activity and reads its unmerged
 * semantics tree directly. Each button's action appends its own name to a list, so clicking every
 * clickable node in tree order shows which buttons exist, their order and which ones react. One
 * test shows an all-day event with one attendee; the other shows an event with no attendees while
 * the deleting flag is set.
 */
package app.calendar

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.dispatch.Action
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The event details sheet: an all-day event's time, invitation answers only with attendees, delete locked while deleting. */
@RunWith(RobolectricTestRunner::class)
class EventBottomSheetTest {

    /**
     * Flattens the tree depth first, each node before its children, so list order follows the
     * semantics order of the layout.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Returns the first text in a node or below it, for buttons whose label sits on a child node.
     */
    private fun text(node: SemanticsNode): String? =
        nodes(node).firstNotNullOfOrNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }

    /**
     * Builds the activity, sets the sheet as its content and idles the main looper, so composition
     * has finished before the tree is read.
     */
    private fun show(event: CalendarEvent, deleting: Boolean, taps: MutableList<String>): SemanticsNode {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        fun action(name: String) = object : Action { override fun invoke() { taps += name } }
        val sheet = EventBottomSheet(
            event, "https://cloud.test", deleting, action("delete"), action("edit"), action("copy"),
            action("accept"), action("tentative"), action("decline")
        )
        // The sheet is composed inside a Column, with the sheet as the receiver of invoke.
        view.setContent { Column { with(sheet) { invoke() } } }
        shadowOf(Looper.getMainLooper()).idle()
        // The ComposeView's first child is the Compose root; its semantics owner gives the tree
        // without merging.
        return (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    /**
     * All-day event running from 0 to 86 400 000 ms, which is one day (24 × 3600 × 1000), with the
     * given attendees.
     */
    private fun event(attendees: List<CalendarAttendeeItem>) = CalendarEvent(
        "u1", "", "", "Retreat", "", 0L, 86_400_000L, "Work", "", true, "", "", "", emptyList(), "", "",
        attendees, "", "", emptyList(), emptyList(), AccountType.PELROTRA
    )

    @Test
    fun allDayEventWithAttendeesOffersAnswers() {
        val taps = mutableListOf<String>()
        val root = show(event(listOf(CalendarAttendeeItem("a@x.test", "Anna", "NEEDS-ACTION"))), false, taps)
        val texts = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        // Both expected texts are compared exactly; the attendee row shows the name followed by
        // the raw participation status.
        assertTrue(texts.contains("\u0412\u0435\u0441\u044c \u0434\u0435\u043d\u044c"))
        assertTrue(texts.contains("Anna \u00b7 NEEDS-ACTION"))
        // Clicks every node that has a click action, in tree order.
        nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
            .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        // Edit and copy come first, the three answers follow, and delete comes last.
        assertEquals(listOf("edit", "copy", "accept", "tentative", "decline", "delete"), taps)
    }

    @Test
    fun withoutAttendeesAndWhileDeletingOnlyEditAndCopyRespond() {
        val taps = mutableListOf<String>()
        val root = show(event(emptyList()), true, taps)
        val clickable = nodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null }
        // Finds the delete button by the label it shows while deleting.
        val delete = clickable.first { text(it) == "\u0423\u0434\u0430\u043b\u0435\u043d\u0438\u0435\u2026" }
        // The Disabled property is present on the node, so the button does not accept clicks.
        assertFalse(delete.config.getOrNull(SemanticsProperties.Disabled) == null)
        // Only nodes without Disabled are clicked; no answer buttons exist because the event has
        // no attendees.
        clickable.filter { it.config.getOrNull(SemanticsProperties.Disabled) == null }
            .forEach { it.config[SemanticsActions.OnClick].action!!.invoke() }
        assertEquals(listOf("edit", "copy"), taps)
    }
}
