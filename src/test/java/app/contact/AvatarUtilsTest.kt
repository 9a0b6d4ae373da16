package app.contact

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The contact row's avatar: initials from the first two words, and a photo only from valid, non-empty base64. */
@RunWith(RobolectricTestRunner::class)
class AvatarUtilsTest {
    @Test
    fun initialsTakeTwoWordsOrTwoLettersOfOne() {
        assertEquals("AM", AvatarUtils.initialsOf("  ana   maria lopez "))
        assertEquals("JO", AvatarUtils.initialsOf("john"))
        assertEquals("X", AvatarUtils.initialsOf("x"))
        assertEquals("?", AvatarUtils.initialsOf("   "))
    }

    @Test
    fun photoDecodesOnlyNonEmptyBase64() {
        assertEquals(listOf<Byte>(1, 2, 3), AvatarUtils.decodeBase64("AQID")!!.toList())
        assertNull(AvatarUtils.decodeBase64(" "))
        assertNull(AvatarUtils.decodeBase64("@@@"))
    }
}
