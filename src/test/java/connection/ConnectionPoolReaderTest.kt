/*
 * Reads a 13-byte stream through ConnectionPool and checks big-endian int, unsigned int and
 * unsigned short decoding, skipping, the position counter, and failure on skipping past the end.
 */
package connection

import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.ByteArrayInputStream
import java.io.IOException

/** ConnectionPool built over a stream is a big-endian reader that counts its position. */
class ConnectionPoolReaderTest {
    @Test
    fun readsBigEndianUnsignedValuesAndCountsPosition() {
        val bytes = byteArrayOf(0, 0, 1, 2, -1, -1, -1, -1, 7, 7, 7, -1, -2)
        val reader = ConnectionPool(ByteArrayInputStream(bytes))
        assertEquals(0x0102, reader.readInt())
        assertEquals(4294967295L, reader.readUnsignedInt())
        reader.skip(3)
        assertEquals(65534, reader.readUnsignedShort())
        // 4 + 4 + 3 + 2 consumed bytes give 13.
        assertEquals(13L, reader.getPosition())
    }

    @Test(expected = IOException::class)
    fun skippingPastTheEndFails() {
        ConnectionPool(ByteArrayInputStream(ByteArray(2))).skip(5)
    }
}
