/*
 * Checks the HtmlUtils string helpers under Robolectric by comparing fixed inputs with the exact
 * strings expected back. Covered are HTML clean-up, line trimming, and pulling the image address
 * out of a mail proxy url.
 */
package app.mail

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HtmlUtilsTest {

    @Test
    fun sanitizeHtmlCleansTheBody() {
        // Traced from the expected strings: three adjacent non-breaking spaces, named or numeric,
        // collapse to one; the paragraph holding only spaces and a break is dropped; two spaces in
        // a cell become two entities; a single space in a cell stays as it is.
        assertEquals(
            "<p>Acmebox a&nbsp;b</p><td>&nbsp;&nbsp;</td><td> </td>",
            HtmlUtils.sanitizeHtml(
                "<p>Acmebox a&nbsp;&#160;&nbsp;b</p><p class=\"x\"> &nbsp;<br/> </p><td>  </td><td> </td>"
            )
        )
        // Each line is trimmed and blank lines are dropped, so "  a \n b  \n\n" yields "a\nb".
        assertEquals("a\nb", HtmlUtils.trimLines("  a \n b  \n\n"))
    }

    @Test
    fun extractProxySourceTakesTheSrcParameter() {
        // The src value is percent-decoded ("%3A%2F%2F" gives "://"), and "&amp;" counts as the
        // separator before the next parameter.
        assertEquals(
            "https://img.example/a.png",
            HtmlUtils.extractProxySource(
                "https://cloud.example/apps/mail/proxy?src=https%3A%2F%2Fimg.example%2Fa.png&amp;requesttoken=t"
            )
        )
        // Escaped "&amp;" before src, then a missing or blank src: the url comes back as it was.
        assertEquals("https://img.example/b.png", HtmlUtils.extractProxySource("https://c/apps/mail/proxy?x=1&amp;src=https://img.example/b.png"))
        val noSrc = "https://cloud.example/apps/mail/proxy?requesttoken=t"
        assertEquals(noSrc, HtmlUtils.extractProxySource(noSrc))
        val blankSrc = "https://cloud.example/apps/mail/proxy?src=&amp;requesttoken=t"
        assertEquals(blankSrc, HtmlUtils.extractProxySource(blankSrc))
    }
}
