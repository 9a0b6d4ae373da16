package app.calendar

import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Test

class RecurrenceRuleTest {

    @Test
    fun toRRuleWritesEachPart() {
        assertEquals("FREQ=WEEKLY", RecurrenceRule().toRRule())
        // Days come out Monday first, whatever order they were picked in.
        assertEquals(
            "FREQ=WEEKLY;INTERVAL=2;BYDAY=MO,WE,FR;COUNT=5",
            RecurrenceRule(interval = 2, byDays = linkedSetOf("FR", "MO", "WE"), endType = RepeatEndType.COUNT, count = 5).toRRule()
        )
        // BYDAY only for weekly rules; UNTIL as yyyyMMdd.
        assertEquals(
            "FREQ=DAILY;UNTIL=20260131",
            RecurrenceRule("DAILY", byDays = setOf("MO"), endType = RepeatEndType.UNTIL, untilDate = LocalDate.of(2026, 1, 31)).toRRule()
        )
        // UNTIL without a date writes no end.
        assertEquals("FREQ=MONTHLY", RecurrenceRule("MONTHLY", endType = RepeatEndType.UNTIL).toRRule())
    }
}
