/*
 * Checks CameraIdentifier's rules. An empty id list is rejected, only a single id has an internal
 * id, equality depends on the order of the ids, and toString lists the ids with commas together
 * with the compat id's own text.
 */
package app.camera.image

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class CameraIdentifierTest {

    @Test
    fun idsAreCheckedAndCompareInOrder() {
        assertThrows(IllegalArgumentException::class.java) { CameraIdentifier(arrayListOf(), null) }
        val pair = CameraIdentifier(arrayListOf("0", "1"), null)
        // Only a single-camera identifier has an internal id.
        assertThrows(IllegalStateException::class.java) { pair.internalId }
        assertEquals("0", CameraIdentifier(arrayListOf("0"), null).internalId)
        // The same ids in another order are not equal.
        assertNotEquals(pair, CameraIdentifier(arrayListOf("1", "0"), null))
        // The ids are joined with commas, and the compat id appears as its own toString.
        assertEquals("CameraIdentifier{cameraIds=0,1, compatId=h_2(value=x)}", CameraIdentifier(arrayListOf("0", "1"), j0.h_2("x")).toString())
    }
}
