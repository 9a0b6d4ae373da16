package ru.pelrotra.talk.activities

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import app.call.CallClickListener
import app.call.CallScreenContent
import app.call.CallStatus
import app.recording.CallRecordingViewModel
import app.recording.RecordingActive
import app.ui7.CallDialog
import audio.AudioDevice
import android.app.AlertDialog
import android.media.AudioManager
import ru.torvanex.pelrotra.mobile.R
import app.ui.binding.CallBinding
import compat.HostActivity
import app.search.UserManager
import org.webrtc.EglBase
import org.webrtc.PeerConnection
import ru.pelrotra.talk.api.NcApi
import ru.pelrotra.talk.models.ExternalSignalingServer
import users.ConversationUser
import org.webrtc.VideoTrack

/**
 * The Talk call screen, started by CallLauncher with the KEY_* extras. The members are the ones
 * the call-screen listeners (app.call), the timer tick and the leave-call observer use; there is
 * no media engine here, so joining and hanging up only move the screen's own state.
 */
class CallActivity : HostActivity() {

    var binding: CallBinding? = null

    /** The ringback/ringtone player; CallPreparedListener starts it once prepared. */
    var mediaPlayer: MediaPlayer? = null

    /** Set by the signaling switch-to-room message before hanging up; read when the leave ends. */
    var switchToRoomToken = ""

    var isVoiceOnly = false

    /** The EGL context every video view of this call renders with; released with the screen. */
    var rootEglBase: EglBase? = null

    /** This device's camera track, shown in the local preview; null while no camera is sending. */
    var localVideoTrack: VideoTrack? = null

    var microphoneOn = false

    /** Whether this device's camera sends; the local preview shows the track only while it does. */
    val localVideoEnabled = mutableStateOf(false)

    var isPushToTalkActive = false

    /** The user's answer to the join confirmation. */
    var callConfirmed = false

    var callStarted = false

    /** Counted up by the timer tick (TaskDispatcher kind 4) every second. */
    var elapsedCallSeconds = 0L

    val callControlHandler = Handler(Looper.getMainLooper())
    val callInfosHandler = Handler(Looper.getMainLooper())
    val cameraSwitchHandler = Handler(Looper.getMainLooper())
    val callTimerHandler = Handler(Looper.getMainLooper())

    private var status = CallStatus.CONNECTING

    /** The call's recording (CallClickListener 5-7, CallDialog 1/2, CallDialogClickListener 2/3). */
    var callRecordingViewModel: CallRecordingViewModel? = null
    var startRecordingDialog: CallDialog? = null
    var stopRecordingDialog: CallDialog? = null

    /** Whether the call's duration is shown (CallClickListener 12 toggles it; the Compose screen has no duration row yet). */
    var callTimer: CallTimer? = CallTimer()

    /** Moderators may start and stop the call's recording (KEY_IS_MODERATOR). */
    var isModerator = false

    /**
     * What the signaling settings give the call (app.util.CompositeHandler): the external signaling
     * server and whether one is set, the ICE servers; the user the call runs as, its user store, and
     * the server API with its credentials and address, for the capabilities request.
     */
    var externalSignalingServer: ExternalSignalingServer? = null
    var hasExternalSignalingServer = false
    var iceServers: MutableList<PeerConnection.IceServer>? = ArrayList()
    var conversationUser = ConversationUser()
    var userManager: UserManager? = null
    var ncApi: NcApi? = null
    var credentials: String? = null
    var baseUrl: String? = null

    val callState: CallStatus
        get() = status

    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isVoiceOnly = intent.getBooleanExtra("KEY_CALL_VOICE_ONLY", false)
        isModerator = intent.getBooleanExtra("KEY_IS_MODERATOR", false)
        callRecordingViewModel = ViewModelProvider(this)[CallRecordingViewModel::class.java]
        rootEglBase = EglBase.create()
        localVideoEnabled.value = !isVoiceOnly
        // The participant grid (CallScreenContent kind 1), the participant picked from it full
        // screen (kind 0) and this device's preview (kind 3) in the corner, above the call's controls:
        // plain buttons standing in for CallBinding's mute, more and hang-up buttons (its layout needs
        // Material's resources), each handing its tap to CallClickListener.
        setContent {
            Box(Modifier.fillMaxSize()) {
                CallScreenContent(this@CallActivity, 1).invoke(currentComposer, 0)
                CallScreenContent(this@CallActivity, 0).invoke(currentComposer, 0)
                Column(Modifier.align(Alignment.BottomEnd).padding(16.dp), horizontalAlignment = Alignment.End) {
                    CallScreenContent(this@CallActivity, 3).invoke(currentComposer, 0)
                    Row {
                        for ((label, kind) in listOf(R.string.call_microphone to 0, R.string.nc_common_more_options to 13, R.string.leave_call to 10)) {
                            TextButton({ CallClickListener(this@CallActivity, kind).onClick(window.decorView) }) { Text(stringResource(label)) }
                        }
                    }
                }
            }
        }
    }

    fun callViewModel(): CallViewModel = ViewModelProvider(this)[CallViewModel::class.java]

    /** Shows [template] with the participant's [name] in place of its %s (app.call.SuspendTask kind 0). */
    fun showParticipantMessage(template: String, name: String) {
        android.widget.Toast.makeText(this, template.format(name), android.widget.Toast.LENGTH_SHORT).show()
    }

    override fun onDestroy() {
        callControlHandler.removeCallbacksAndMessages(null)
        callInfosHandler.removeCallbacksAndMessages(null)
        cameraSwitchHandler.removeCallbacksAndMessages(null)
        callTimerHandler.removeCallbacksAndMessages(null)
        mediaPlayer?.release()
        mediaPlayer = null
        rootEglBase?.release()
        rootEglBase = null
        if (!isChangingConfigurations) resetAudioRoute()
        super.onDestroy()
    }

    fun setCallState(callState: CallStatus) {
        status = callState
    }

    fun getActivityContext(): Context = this

    fun isConnectionEstablished(): Boolean =
        status == CallStatus.JOINED || status == CallStatus.IN_CONVERSATION

    fun onMicrophoneClick() {
        toggleMicrophone()
    }

    fun onCameraClick() {
        localVideoEnabled.value = !localVideoEnabled.value
    }

    fun toggleMicrophone() {
        microphoneOn = !microphoneOn
    }

    fun joinCall() {
        callStarted = true
        setCallState(CallStatus.JOINED)
    }

    /** Called once, when the started call has lasted an hour (TaskDispatcher kind 4's timer); nothing in the sources asks more of it. */
    fun onCallHourElapsed() {}

    /** Stops the call; with shutDownView the screen closes as well. */
    fun hangup(shutDownView: Boolean, endCallForAll: Boolean) {
        hangupNetworkCalls(shutDownView, endCallForAll)
        resetAudioRoute()
        if (shutDownView) {
            finish()
        }
    }

    /** Ends this side of the call; with shutDownView nothing is restarted afterwards. */
    fun hangupNetworkCalls(shutDownView: Boolean, endCallForAll: Boolean) {
        callStarted = false
        callTimerHandler.removeCallbacksAndMessages(null)
        mediaPlayer?.stop()
        if (!shutDownView && (status == CallStatus.RECONNECTING || status == CallStatus.PUBLISHER_FAILED)) {
            restartCall()
        }
    }

    fun restartCall() {
        setCallState(CallStatus.CONNECTING)
        joinCall()
    }

    fun isAllowedToStartOrStopRecording(): Boolean = isModerator

    /** The call's options: the audio output, and starting or stopping the recording when allowed. */
    fun showCallOptions() {
        val recording = callRecordingViewModel?.viewState?.d() is RecordingActive
        val items = mutableListOf(getString(R.string.audio_output_title))
        if (isAllowedToStartOrStopRecording()) {
            items += getString(if (recording) R.string.record_stop_title else R.string.record_start_title)
        }
        AlertDialog.Builder(this).setItems(items.toTypedArray()) { _, which ->
            CallDialog(this, if (which == 0) 0 else if (recording) 2 else 1).show()
        }.show()
    }

    /** Routes the call's sound to [device] (the audio output dialog, AudioRouteClickListener). */
    fun selectAudioDevice(device: AudioDevice) {
        val audio = getSystemService(AUDIO_SERVICE) as AudioManager
        audio.isSpeakerphoneOn = device == AudioDevice.SPEAKER_PHONE
        if (device == AudioDevice.BLUETOOTH) audio.startBluetoothSco() else audio.stopBluetoothSco()
    }

    /** Turns the speakerphone and Bluetooth SCO back off once the call is over. */
    private fun resetAudioRoute() {
        val audio = getSystemService(AUDIO_SERVICE) as AudioManager
        audio.isSpeakerphoneOn = false
        audio.stopBluetoothSco()
    }

    class CallTimer {
        val shown = mutableStateOf(true)

        fun toggle() {
            shown.value = !shown.value
        }
    }
}
