/*
 * Handles clicks in the voice-message recording UI, with kind choosing the action: discard the
 * recording, send it as a voice message, toggle between recording and preview, or pass the click
 * to onActionClick. Discard and send both close the recording UI after handing off to the chat
 * view model. The toggle coordinates two queues: playback steps go on the voice view model's
 * player queue and recording steps on the chat controller's recording queue.
 */
package app.chat3

import android.os.SystemClock
import android.view.View
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.SeekBar
import app.chat.PlayerTask
import app.ui.list.ListItemFactory
import app.ui.util.CallViewModel
import com.google.android.material.button.MaterialButton
import ru.torvanex.pelrotra.mobile.R

class VoicePlayClickListener(val owner: ClickHandler, val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                owner.chatActivity.chatViewModel.discardRecording()
                owner.closeRecording()
            }
            1 -> {
                owner.chatActivity.chatViewModel.sendVoiceMessage(
                    owner.chatActivity.roomToken(),
                    owner.chatActivity.apiVersion, owner.chatActivity.currentConversation!!.displayName
                )
                owner.closeRecording()
            }
            2 -> {
                val visibility = (owner.binding().voicePreviewContainer as LinearLayout).visibility
                val previewContainer = owner.binding().voicePreviewContainer as LinearLayout
                // Starts as GONE and becomes VISIBLE only in the else branch, so the preview is
                // hidden whenever it was visible before the click.
                var newVisibility = View.GONE
                // A visible preview means the click returns to recording. It pauses playback,
                // shows the play icon, queues ChatTask kind 7 to start a new recording, and
                // restarts the timer from zero by setting its base to the current elapsed time.
                if (visibility == View.VISIBLE) {
                    owner.viewModel().pausePlayback()
                    (owner.binding().playPauseButton as MaterialButton).setIcon(
                        owner.O().getDrawable(
                            R.drawable.ic_baseline_play_arrow_voice_message_24
                        )
                    )
                    owner.isPaused = true
                    val voiceViewModel = owner.viewModel()
                    val context = owner.O()
                    voiceViewModel.playerQueue().enqueue(CallViewModel(3, voiceViewModel, context), true)
                    val chatController = owner.chatActivity.chatViewModel
                    val recordingContext = owner.O()
                    chatController.recordingQueue.enqueue(
                        ChatTask(
                            chatController,
                            recordingContext,
                            owner.chatActivity.currentConversation!!,
                            7
                        ), true
                    )
                    (owner.binding().recordingDuration as Chronometer).visibility = View.VISIBLE
                    (owner.binding().recordingDuration as Chronometer).base = SystemClock.elapsedRealtime()
                    (owner.binding().recordingDuration as Chronometer).start()
                } else {
                    // Otherwise the click resets the seek bar, queues PlayerTask kind 1 and
                    // ListItemFactory kind 22, stops and hides the recording timer, and shows the
                    // preview.
                    owner.isPaused = false
                    (owner.binding().seekBar as SeekBar).setProgress(0)
                    val voiceViewModel = owner.viewModel()
                    voiceViewModel.playerQueue().enqueue(PlayerTask(voiceViewModel, 1), false)

                    val chatController = owner.chatActivity.chatViewModel
                    chatController.recordingQueue.enqueue(ListItemFactory(22, chatController), false)

                    (owner.binding().recordingDuration as Chronometer).visibility = View.GONE
                    (owner.binding().recordingDuration as Chronometer).stop()
                    newVisibility = View.VISIBLE
                }
                previewContainer.visibility = newVisibility
            }
            else -> {
                owner.onActionClick()
            }
        }
    }
}
