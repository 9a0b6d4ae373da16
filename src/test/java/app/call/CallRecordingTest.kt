package app.call

import android.app.AlertDialog
import android.content.Context
import android.media.AudioManager
import app.ui7.CallDialog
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

/**
 * The call screen's recording button (a moderator starts a recording at once, and is asked before stopping it)
 * and its audio output dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CallRecordingTest {

    @Before
    fun rearm() {
        rearmCompose()
    }

    private fun start(): CallActivity {
        val session = AuthSession("https://cloud.example/", "anna", "pw", "anna", false)
        val intent = CallLauncher.createIntent(
            RuntimeEnvironment.getApplication(), session,
            TalkNativeCallContext("tok1", "Team", joinExistingCall = false), false, false
        )
        return Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
    }

    @Test
    fun startsAtOnceAndAsksBeforeStopping() {
        val activity = start()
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

    @Test
    fun theAudioOutputDialogRoutesTheCallToTheSpeaker() {
        val activity = start()
        CallDialog(activity, 0).show()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        shadowOf(dialog).clickOnItem(1)
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertTrue(audio.isSpeakerphoneOn && !dialog.isShowing)
    }
}
