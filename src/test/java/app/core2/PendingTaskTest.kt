package app.core2

import capture.DeferrableSurface
import capture.SurfaceClosedException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.ExecutionException

/** PendingTask kind 19: a capture session opens only when every surface it asked for is there. */
@RunWith(RobolectricTestRunner::class)
class PendingTaskTest {

    private fun failure(task: PendingTask, results: List<Any?>): Throwable =
        try {
            task.apply(results).get()
            throw AssertionError("expected a failed future")
        } catch (e: ExecutionException) {
            e.cause!!
        }

    @Test
    fun sessionSurfacesAreChecked() {
        val surfaces = arrayListOf(DeferrableSurface(), DeferrableSurface())
        val task = PendingTask(19, CaptureSessionBase(), surfaces)
        // No surface at all: the session can't open.
        assertTrue(failure(task, emptyList()) is IllegalArgumentException)
        // A null result names the surface at its index as closed.
        val closed = failure(task, listOf("s0", null)) as SurfaceClosedException
        assertSame(surfaces[1], closed.surface)
        // All present: the results themselves.
        assertEquals(listOf("s0", "s1"), task.apply(listOf("s0", "s1")).get())
    }
}
