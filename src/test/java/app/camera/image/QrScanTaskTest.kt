/*
 * Runs QrScanTask once per simulated camera frame against shared Compose state: the last value
 * read, the count of matching reads, and the hint text. A login code is only passed on after five
 * reads in a row. A foreign code resets the streak, and a frame with no code resets the hint.
 */
package app.camera.image

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import ru.torvanex.pelrotra.mobile.R
import ru.torvanex.pelrotra.mobile.qr.F7QrScannerActivity
import t2.a1_2
import t2.u0_2

@RunWith(RobolectricTestRunner::class)
class QrScanTaskTest {

    @Test
    fun aLoginCodeIsAcceptedOnlyAfterFiveReadsInARow() {
        // The activity is only constructed, not set up; it serves as the source of string
        // resources.
        val activity = Robolectric.buildActivity(F7QrScannerActivity::class.java).get()
        // Compose state objects are cast to the state types that QrScanTask's constructor takes.
        val lastValue = mutableStateOf<String?>(null) as u0_2<String?>
        val matchCount = mutableIntStateOf(0) as a1_2
        val hint = mutableStateOf("") as u0_2<String>
        val scanned = mutableListOf<String>()
        // Each frame gets a new task, but every task shares the same three state objects, which
        // carry the streak from one read to the next.
        fun read(code: String?) = QrScanTask(code, activity, activity, { it: String -> scanned += it }, lastValue, matchCount, hint).run()
        val login = "f7://login/server:https://cloud.test&user:alice&password:secret"

        repeat(3) { read(login) }
        // A foreign code breaks the streak; the next read of the login code starts again at 1.
        read("https://example.test/not-a-login")
        assertEquals(activity.getString(R.string.qr_scan_hint_align), hint.value)
        // Leading and trailing spaces still match the login code. Four reads show progress "4 of
        // 5", and nothing has been accepted yet.
        repeat(4) { read(" $login ") }
        assertEquals(activity.getString(R.string.qr_scan_hint_progress, 4, 5), hint.value)
        assertEquals(emptyList<String>(), scanned)

        // The fifth read in a row hands the code to the callback exactly once.
        read(login)
        assertEquals(listOf(login), scanned)
        assertEquals(activity.getString(R.string.qr_scan_hint_done), hint.value)
        // A frame with no code resets the hint to idle.
        read(null)
        assertEquals(activity.getString(R.string.qr_scan_hint_idle), hint.value)
    }
}
