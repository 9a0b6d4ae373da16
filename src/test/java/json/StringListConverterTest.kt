/*
 * Round-trips a string list through the JSON column converter, with an emoji and an embedded
 * quote, and checks how it handles null and bad input.
 */
package json

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class StringListConverterTest {

    @Test
    fun listColumnRoundTrips() {
        val json = StringListConverter.toJson(listOf("👍", "a\"b"))
        assertEquals(listOf("👍", "a\"b"), StringListConverter.parseStringList(json))
        // A null list is written as null, not as an empty JSON array.
        assertNull(StringListConverter.toJson(null))
        // JSON nulls are dropped; NULL, blank or broken text gives an empty list.
        assertEquals(listOf("x"), StringListConverter.parseStringList("[null,\"x\"]"))
        assertEquals(emptyList<String>(), StringListConverter.parseStringList(null))
        assertEquals(emptyList<String>(), StringListConverter.parseStringList(" "))
        assertEquals(emptyList<String>(), StringListConverter.parseStringList("{not a list"))
    }
}
