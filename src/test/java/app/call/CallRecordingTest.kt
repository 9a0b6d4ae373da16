package app.call

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import app.auth.AuthSession
import app.recording.RecordingActive
import app.recording.RecordingEvent
import app.talk.call.CallLauncher
import app.talk.call.TalkNativeCallContext
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.pelrotra.talk.activities.CallActivity
import testing.rearmCompose

/** The call screen's recording button: a moderator starts a recording at once, and is asked before stopping it. */
@RunWith(RobolectricTestRunner::class)
class CallRecordingTest {

    @Before
    fun rearm() {
        rearmCompose()
    }

    @Test
    fun startsAtOnceAndAsksBeforeStopping() {
        val session = AuthSession("https://cloud.example/", "anna", "pw", "anna", false)
        val intent = CallLauncher.createIntent(
            RuntimeEnvironment.getApplication(), session,
            TalkNativeCallContext("tok1", "Team", joinExistingCall = false), false, false
        )
        val activity = Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
        val state = activity.callRecordingViewModel!!.viewState

        CallClickListener(activity, 5).onClick(activity.window.decorView)
        assertTrue(state.d() is RecordingActive)

        CallClickListener(activity, 5).onClick(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing && state.d() is RecordingActive)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.d() is RecordingEvent)
    }
}
