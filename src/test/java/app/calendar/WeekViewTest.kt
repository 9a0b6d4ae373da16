/*
 * Renders WeekView for a given Wednesday inside a plain Robolectric activity and reads back which
 * event titles fall under which day. The semantics tree is flattened, its texts are taken in tree
 * order, and every text that parses as a number is treated as a new day header. Every other text
 * is filed under the header before it. The asserts check seven columns from Monday the 14th to
 * Sunday the 20th. An all-day event must cover each day before its end date, and a timed event
 * that crosses midnight must appear only on its start day.
 */
package app.calendar

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The week view: Monday to Sunday columns; an all-day event spans to its exclusive end, a timed one shows on its start day only. */
@RunWith(RobolectricTestRunner::class)
class WeekViewTest {

    /**
     * Pre-order walk: each node comes before its children, so day headers precede the texts of
     * their own column.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * Start and end are both placed at the same hour in the system default zone, so for "late" the
     * span runs from Thursday 23:00 to Friday 23:00. The summary fills the first and fourth
     * fields, and everything else is left blank or empty.
     */
    private fun event(summary: String, start: LocalDate, end: LocalDate, allDay: Boolean, hour: Int = 0): CalendarEvent {
        val zone = ZoneId.systemDefault()
        return CalendarEvent(
            summary, "", "", summary, "", start.atTime(hour, 0).atZone(zone).toInstant().toEpochMilli(),
            end.atTime(hour, 0).atZone(zone).toInstant().toEpochMilli(), "", "", allDay, "", "", "", emptyList(), "", "",
            emptyList(), "", "", emptyList(), emptyList(), AccountType.PELROTRA
        )
    }

    @Test
    fun eventsLandOnTheirDaysOfTheWeek() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = ComposeView(activity)
        activity.setContentView(view)
        val wednesday = LocalDate.of(2026, 12, 16)
        val events = listOf(
            // all day Monday and Tuesday (the end day is exclusive)
            event("trip", LocalDate.of(2026, 12, 14), LocalDate.of(2026, 12, 16), true),
            // Thursday 23:00 to Friday 23:00: Thursday only
            event("late", LocalDate.of(2026, 12, 17), LocalDate.of(2026, 12, 18), false, 23),
        )
        // The two callbacks are no-ops, because the test only reads the rendered text.
        view.setContent { WeekView(wednesday, events, {}, {}) }
        // Drains the main looper so the composition has run before the semantics tree is read.
        shadowOf(Looper.getMainLooper()).idle()

        // Uses the unmerged tree so that each text node keeps its own Text property and is not
        // folded into a parent.
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        val texts = nodes(root).mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.firstOrNull()?.text }
        val byDay = LinkedHashMap<String, MutableList<String>>()
        var day = ""
        for (text in texts) {
            // A number starts a fresh bucket keyed by that text. Texts seen before the first
            // number are dropped, because day is still empty.
            if (text.toIntOrNull() != null) day = text.also { byDay[it] = mutableListOf() } else if (day.isNotEmpty()) byDay[day]!! += text
        }
        // Seven keys beginning with 14 show that the week around the 16th starts on Monday.
        assertEquals(listOf("14", "15", "16", "17", "18", "19", "20"), byDay.keys.toList())
        // Only the two titles are kept, so any other labels in a column do not affect the checks.
        assertEquals(listOf("trip"), byDay["14"]!!.filter { it == "trip" || it == "late" })
        assertEquals(listOf("trip"), byDay["15"]!!.filter { it == "trip" || it == "late" })
        // "trip" ends on the 16th, and that end date is exclusive, so Wednesday stays empty.
        assertEquals(emptyList<String>(), byDay["16"]!!.filter { it == "trip" || it == "late" })
        assertEquals(listOf("late"), byDay["17"]!!.filter { it == "trip" || it == "late" })
        // "late" ends on Friday at 23:00 but is shown on its start day only.
        assertEquals(emptyList<String>(), byDay["18"]!!.filter { it == "trip" || it == "late" })
    }
}
