package r6

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Kind 25, a text field scroller's delta handler: the offset stays within 0..max, the applied delta comes back. */
@RunWith(RobolectricTestRunner::class)
class ScrollDeltaTest {
    @Test
    fun deltaIsClampedToTheScrollRange() {
        val position = y1.d1_2()
        position.b.x(100f)
        position.a.x(90f)
        val onDelta = h_2(25, position)
        assertEquals(10f, onDelta(25f))
        assertEquals(100f, position.a.w())
        assertEquals(-100f, onDelta(-120f))
        assertEquals(0f, position.a.w())
        assertEquals(5f, onDelta(5f))
    }
}
