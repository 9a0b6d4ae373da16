package app.calendar

import org.junit.Assert.assertEquals
import org.junit.Test

/** The repeat line of the event editor: a stored RRULE read back and put in words. */
class RecurrenceTextTest {

    @Test
    fun aStoredRuleIsReadBackWithItsDaysInWeekOrderAndUntilBeforeCount() {
        // "RRULE:" prefix, lower-case and numbered days, UNTIL with a time, and a COUNT that UNTIL overrides.
        assertEquals(
            "Каждые 2 нед. по Пн, Пт до 31.01.2026",
            describeRecurrence("RRULE:FREQ=weekly;INTERVAL=2;BYDAY=fr,MO,2TU;COUNT=4;UNTIL=20260131T090000Z")
        )
        // Days belong to weekly rules only; a zero interval counts as one; a count ends the rule.
        assertEquals("Каждый месяц, 3 раз", describeRecurrence("FREQ=MONTHLY;INTERVAL=0;BYDAY=MO;COUNT=3"))
        // A frequency the editor cannot offer, or no FREQ at all, reads as no repeat.
        assertEquals("Не повторять", describeRecurrence("FREQ=HOURLY;INTERVAL=2"))
        assertEquals("Не повторять", describeRecurrence("INTERVAL=2;COUNT=3"))
    }
}
