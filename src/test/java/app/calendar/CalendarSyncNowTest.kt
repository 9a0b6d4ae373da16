/*
 * Runs CalendarContextAction under Robolectric with a launcher that only records what it is asked
 * to launch. Without the calendar permissions, the action hands the launcher both permission names
 * and sets needsCalendarPermission in the state. When the Robolectric shadow grants the
 * permissions first, the action launches nothing and sets a snack message instead. Each view model
 * starts with an account already selected.
 */
package app.calendar

import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityOptionsCompat
import app.auth.AuthSession
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The calendar drawer's "sync now" with the phone calendar: the permissions first, then a phone calendar. */
@RunWith(RobolectricTestRunner::class)
class CalendarSyncNowTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Inputs passed to launch, in order; the tests expect exactly one entry or none.
     */
    private val asked = mutableListOf<Any?>()
    /**
     * Anonymous subclass whose launch only records its input, so no permission dialog is shown.
     */
    private val launcher = object : d.j_2() {
        override fun launch(input: Any?, options: ActivityOptionsCompat?) { asked += input }
        override fun unregister() {}
        // The multiple-permissions contract is cast to take Any? so it fits the launcher's input
        // type; its real input is an array of permission names.
        @Suppress("UNCHECKED_CAST")
        override val contract get() = ActivityResultContracts.RequestMultiplePermissions() as ActivityResultContract<Any?, *>
    }

    private fun viewModel() = CalendarViewModel(app).apply { selectedAccount = AuthSession("https://cloud.test", "alice", "secret", null, false) }

    @Test
    fun withoutPermissionsItAsksForThem() {
        val viewModel = viewModel()
        CalendarContextAction(viewModel, app, launcher, 1).invoke()
        // The request is a single launch with an array holding both permissions, read before
        // write.
        assertEquals(listOf("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR"), (asked.single() as Array<*>).toList())
        assertTrue(viewModel.uiState.value.needsCalendarPermission)
    }

    @Test
    fun withPermissionsItAsksForAPhoneCalendarFirst() {
        // Robolectric grants both permissions, so the action skips the request.
        shadowOf(app).grantPermissions("android.permission.READ_CALENDAR", "android.permission.WRITE_CALENDAR")
        val viewModel = viewModel()
        CalendarContextAction(viewModel, app, launcher, 1).invoke()
        assertTrue(asked.isEmpty())
        // The snack text is compared exactly, so any change to that string fails this test.
        assertEquals("Выберите календарь телефона", viewModel.uiState.value.snackMessage)
    }
}
