/*
 * Starts CallActivity through the intent CallLauncher builds for room "Team" and drives the call
 * screen. Participants are pushed straight into the view model, and Compose nodes are tapped by
 * their label text. Clicks on CallClickListener and CallDialog are simulated directly. Outcomes
 * are read from the activity's fields, its recording view state, the latest AlertDialog and the
 * AudioManager's speaker flag. Every test starts with rearmCompose and a new activity, so no state
 * is shared between tests.
 */
package app.call

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.media.AudioManager
import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import org.robolectric.RuntimeEnvironment
import app.auth.AuthSession
import app.recording.RecordingActive
import app.recording.RecordingEvent
import app.talk.call.CallLauncher
import app.talk.call.TalkNativeCallContext
import app.ui7.CallDialog
import java.time.Duration
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.pelrotra.talk.activities.CallActivity
import testing.allNodes
import testing.findComposeRoot
import testing.rearmCompose
import testing.texts

/**
 * The call screen: the grid of the call's participants, one picked full screen and closed again; its controls, its
 * recording button (a moderator starts a recording at once, and is asked before stopping it) and its audio output dialog.
 */
@RunWith(RobolectricTestRunner::class)
class CallScreenTest {

    @Before
    fun rearm() {
        // Runs before every test, ahead of any activity creation.
        rearmCompose()
    }

    /** The call screen of room "Team" as the launcher starts it for anna ([voiceOnly]: a call without video). */
    private fun startCall(voiceOnly: Boolean = false): CallActivity {
        val session = AuthSession("https://cloud.example/", "anna", "pw", "anna", false)
        // The intent is built the same way the real launcher builds it, so the activity reads its
        // room and voice-only flag from the extras.
        val intent = CallLauncher.createIntent(
            RuntimeEnvironment.getApplication(), session,
            TalkNativeCallContext("tok1", "Team", joinExistingCall = false, isVoiceOnly = voiceOnly), false, false
        )
        // setup() moves the activity through create, start and resume, so its window and Compose
        // content exist before the test uses them.
        return Robolectric.buildActivity(CallActivity::class.java, intent).setup().get()
    }

    /**
     * Picks the last clickable node in allNodes order whose subtree contains the label, then
     * invokes its click action directly. It throws if no clickable node matches.
     */
    private fun tap(root: ViewRootForTest, label: String) = allNodes(root.semanticsOwner.unmergedRootSemanticsNode)
        .last { SemanticsActions.OnClick in it.config && allNodes(it).any { inner -> label in texts(inner) } }
        .config[SemanticsActions.OnClick].action!!()

    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    @Test
    fun showsTheParticipantsAndOnePickedFullScreen() {
        val activity = startCall()
        // The participant list is replaced directly on the view model, bypassing any server data.
        activity.callViewModel().participants.value = listOf(
            ChatItem("s1", "s1", "Alice", null, false, null, false, false, false, false),
            ChatItem("s2", "s2", "bob", null, false, null, false, false, false, false),
        )
        val root = findComposeRoot(activity.window.decorView)!!
        fun shown() = allNodes(root.semanticsOwner.unmergedRootSemanticsNode).flatMap { texts(it) }
        // Five rounds of 50 ms idling, each followed by a measure and layout pass, give the
        // recomposition after each change time to reach the semantics tree.
        fun settle() {
            for (i in 0 until 5) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
                root.measureAndLayoutForTest()
            }
        }

        settle()
        // With no video from either participant, the grid is expected to show the camera-off text
        // next to both names.
        assertTrue(shown().toString(), shown().containsAll(listOf("Alice", "bob", "Камера выключена")))
        // Tapping a participant's tile opens that participant on its own.
        tap(root, "bob")
        settle()
        // Only the picked participant, with its close button; the grid is gone.
        assertTrue(shown().toString(), "bob" in shown() && "✕" in shown())
        assertFalse(shown().toString(), "Alice" in shown())
        // The ✕ button closes the single view and brings back the grid with both names.
        tap(root, "✕")
        settle()
        assertTrue(shown().toString(), shown().containsAll(listOf("Alice", "bob")))
        assertFalse(shown().toString(), "✕" in shown())
    }

    @Test
    fun aVoiceOnlyCallStartsWithoutTheCamera() {
        val activity = startCall(voiceOnly = true)
        // The voice-only flag comes from the launcher's intent, and local video starts switched
        // off.
        assertTrue(activity.isVoiceOnly)
        assertFalse(activity.localVideoEnabled.value)
    }

    @Test
    fun theMicrophoneButtonTogglesTheMicrophoneAndLeaveEndsTheCall() {
        val activity = startCall()
        // Idles once so the Compose content is laid out before a root is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        val root = findComposeRoot(activity.window.decorView)!!

        tap(root, "Микрофон")
        // A single tap on the microphone control leaves the microphone on.
        assertTrue(activity.microphoneOn)
        tap(root, "Покинуть звонок")
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theRecordingButtonStartsAtOnceAndAsksBeforeStopping() {
        val activity = startCall()
        val state = activity.callRecordingViewModel!!.viewState

        // The first click starts a recording straight away, with no dialog.
        CallClickListener(activity, 5).onClick(activity.window.decorView)
        assertTrue(state.d() is RecordingActive)

        // The second click only opens a confirmation dialog; the recording stays active until the
        // dialog is answered.
        CallClickListener(activity, 5).onClick(activity.window.decorView)
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing && state.d() is RecordingActive)
        // Confirming with the positive button stops the recording, and the view state moves to
        // RecordingEvent.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(state.d() is RecordingEvent)
    }

    @Test
    fun theAudioOutputDialogRoutesTheCallToTheSpeaker() {
        val activity = startCall()
        CallDialog(activity, 0).show()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Choosing item 1 routes the call audio to the speaker and closes the dialog.
        shadowOf(dialog).clickOnItem(1)
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertTrue(audio.isSpeakerphoneOn && !dialog.isShowing)
    }

    @Test
    fun leavingTheCallTurnsTheSpeakerOffAgain() {
        val activity = startCall()
        CallDialog(activity, 0).show()
        shadowOf(Looper.getMainLooper()).idle()
        shadowOf(ShadowDialog.getLatestDialog() as AlertDialog).clickOnItem(1)
        val audio = activity.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        assertTrue(audio.isSpeakerphoneOn)
        // This listener ends the call. The test expects the speaker to be switched back off as
        // part of leaving.
        CallClickListener(activity, 10).onClick(activity.window.decorView)
        assertTrue(activity.isFinishing)
        assertFalse(audio.isSpeakerphoneOn)
    }
}
