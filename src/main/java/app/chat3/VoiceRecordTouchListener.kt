/*
 * Turns touches on the view it is attached to into hold-to-record voice messages: a press starts
 * recording and the duration chronometer, a release sends the recording or discards it if held
 * under a second, sliding left past the view cancels it, and sliding up locks it so that a release
 * no longer stops it. The Ref holders keep the press time, release time and last horizontal
 * position between events, and host accumulates the slide offsets. The hold length only makes
 * sense if ACTION_DOWN has already stored downTime.
 */
package app.chat3

import android.Manifest
import android.annotation.SuppressLint
import android.os.SystemClock
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import kotlin.jvm.internal.Ref
import ru.pelrotra.talk.jobs.UploadAndShareFilesWorker
import ru.pelrotra.talk.ui.MessageInput
import ru.torvanex.pelrotra.mobile.R

class VoiceRecordTouchListener(
    val host: ContentHelper,
    val downTime: Ref.LongRef,
    val upTime: Ref.LongRef,
    val lastX: Ref.FloatRef,
) : View.OnTouchListener {

    @SuppressLint("NewApi", "ClickableViewAccessibility")
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        v?.performClick()
        val s = host
        when (e?.action) {
            MotionEvent.ACTION_UP -> {
                Log.d("h0", "ACTION_UP")
                // A release does nothing while no recording runs, while the recording is locked,
                // or without audio permission.
                if (s.chatActivity.chatViewModel.isVoiceRecordingInProgress.d() == false) {
                    return false
                }

                if (s.chatActivity.chatViewModel.isVoiceRecordingLocked.d() == true) {
                    return false
                }

                if (!s.chatActivity.isRecordAudioPermissionGranted()) {
                    return false
                } else {
                    s.showRecordAudioUi(false)

                    // Both times come from System.currentTimeMillis, so the difference is in
                    // milliseconds. For example, a press at 10000 and a release at 10700 give 700,
                    // which is under 1000, so the hint is shown and the recording is discarded.
                    upTime.element = System.currentTimeMillis()
                    val upDownDiff = upTime.element - downTime.element

                    // A short tap only shows the hold-to-record hint and discards the recording
                    if (upDownDiff < 1000) {
                        og.j_2.g(
                            s.binding.rootLayout as LinearLayout,
                            s.requireContext().getString(R.string.nc_voice_message_hold_to_record_info),
                            -1,
                        ).h()
                        s.chatActivity.chatViewModel.stopAndDiscardAudioRecording()
                        return false
                    } else {
                        s.chatActivity.chatViewModel.stopAndSendAudioRecording(
                            s.chatActivity.roomToken,
                            s.chatActivity.threadId,
                            s.chatActivity.currentConversation!!.displayName,
                        )
                        s.resetSlider()
                    }
                }
            }

            MotionEvent.ACTION_DOWN -> {
                // Without audio permission, the permission is requested with code 222 and the
                // event is consumed. With audio but without files permission, storage access is
                // requested instead. Recording starts only when both are granted.
                if (!s.chatActivity.isRecordAudioPermissionGranted()) {
                    s.chatActivity.requestPermissions(
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        222,
                    )
                    return true
                } else if (s.chatActivity.permissionUtil.isFilesPermissionGranted()) {
                    // One elapsedRealtime reading serves as both the chronometer base and
                    // recordingStartTime, so the two agree. downTime uses the wall clock
                    // separately so it matches upTime.
                    val time = SystemClock.elapsedRealtime()

                    downTime.element = System.currentTimeMillis()
                    (s.binding.messageInputView as MessageInput).audioRecordDuration.base = time

                    s.messageInputViewModel.recordingStartTime.i(time)
                    (s.binding.messageInputView as MessageInput).audioRecordDuration.start()

                    val viewModel = s.chatActivity.chatViewModel
                    val context = s.requireContext()
                    val conversation = s.chatActivity.currentConversation!!
                    viewModel.audioRecorder.i({ viewModel.startAudioRecording(context, conversation) }, true)
                    s.showRecordAudioUi(true)
                } else {
                    UploadAndShareFilesWorker.requestStoragePermission(s.chatActivity)
                    return true
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                Log.d("h0", "ACTION_CANCEL")
                if (s.chatActivity.chatViewModel.isVoiceRecordingInProgress.d() == false) {
                    return true
                }
                if (!s.chatActivity.isRecordAudioPermissionGranted()) {
                    return true
                }
                // Cancel hides the recording UI but discards only an unlocked recording, so a
                // locked one survives.
                s.showRecordAudioUi(false)
                if (s.chatActivity.chatViewModel.isVoiceRecordingLocked.d() != true) {
                    s.chatActivity.chatViewModel.stopAndDiscardAudioRecording()
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (s.chatActivity.chatViewModel.isVoiceRecordingInProgress.d() == false) {
                    return false
                }
                if (!s.chatActivity.isRecordAudioPermissionGranted()) {
                    return false
                }

                // Sliding far enough to the left cancels the recording
                if (e!!.x < -150.0f) {
                    s.chatActivity.chatViewModel.stopAndDiscardAudioRecording()
                    s.showRecordAudioUi(false)
                    s.resetSlider()
                    return true
                }

                // Left of the view, each move shifts the cancel hint 8 px in the finger's
                // direction compared with lastX, and slideOffsetX moves the opposite way. Going
                // from lastX 0 to x -20 moves the hint left and adds 8 to slideOffsetX.
                if (e.x < 0) {
                    if (e.x < lastX.element) {
                        (s.binding.messageInputView as MessageInput).slideToCancelDescription.x -= 8.0f
                        s.slideOffsetX += 8.0f
                    } else {
                        (s.binding.messageInputView as MessageInput).slideToCancelDescription.x += 8.0f
                        s.slideOffsetX -= 8.0f
                    }
                    lastX.element = e.x
                }

                // Each move above the view adds a flat 8, whatever the distance. Starting from 0,
                // twelve such events give 96 and the thirteenth reaches 104, which locks the
                // recording.
                if (e.y < 0.0f) {
                    s.chatActivity.chatViewModel.voiceRecordingLockOffset.i(8.0f)
                    s.slideOffsetY += 8.0f
                }

                // Sliding far enough upwards locks the recording
                if (s.slideOffsetY >= 100.0f) {
                    s.resetSlider()
                    (s.binding.messageInputView as MessageInput).recordAudioButton.isEnabled = false
                    s.chatActivity.chatViewModel.isVoiceRecordingLocked.i(true)
                    (s.binding.messageInputView as MessageInput).recordAudioButton.isEnabled = true
                }
            }
        }

        // Events not returned early go to the view's own onTouchEvent; a null view yields true.
        return v?.onTouchEvent(e) ?: true
    }
}
