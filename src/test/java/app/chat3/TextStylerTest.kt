/*
 * TextStyler applies its text and colour to a TextView. Double-asterisk and underscore markers
 * become bold and italic spans with the markers removed, while asterisks inside a word are left as
 * they are.
 */
package app.chat3

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TextStylerTest {
    @Test
    fun markdownMarkersBecomeStyles() {
        val context = RuntimeEnvironment.getApplication()
        val view = TextView(context)
        TextStyler(0xFF112233.toInt(), context, "**Hi** there, _you_ and a*b*c", 0).invoke(view)
        // Only the markers around whole words are removed; "a*b*c" keeps its asterisks.
        assertEquals("Hi there, you and a*b*c", view.text.toString())
        assertEquals(0xFF112233.toInt(), view.currentTextColor)
        // Sorted, BOLD comes before ITALIC, so the assertion means exactly one span of each style.
        val styles = (view.text as Spanned).getSpans(0, view.text.length, StyleSpan::class.java).map { it.style }.sorted()
        assertEquals(listOf(Typeface.BOLD, Typeface.ITALIC), styles)
    }
}
