package app.chat3

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Chronometer
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import app.chat.PlayerTask
import chat.ChatViewModel
import com.google.android.material.button.MaterialButton
import ru.pelrotra.talk.chat.ChatActivity
import ru.pelrotra.talk.ui.MicInputCloud
import ru.torvanex.pelrotra.mobile.R

/**
 * The locked voice-message recording panel (app.chat3.VoicePlayClickListener, VoiceInputHandler): the mic
 * cloud following the finger, the recording's duration, and a preview of it (play/pause, seek bar) played
 * by the chat's view model.
 */
class ClickHandler : Fragment() {
    private lateinit var views: Binding

    /** Whether the preview's playback was paused by the user. */
    var isPaused = false

    val chatActivity: ChatActivity get() = requireActivity() as ChatActivity

    fun binding(): Binding = views

    fun viewModel(): ChatViewModel = chatActivity.chatViewModel

    fun O(): Context = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val preview = LinearLayout(context)
        preview.visibility = View.GONE
        views = Binding(MicInputCloud(context), preview, MaterialButton(context), SeekBar(context), Chronometer(context))
        preview.addView(views.playPauseButton)
        preview.addView(views.seekBar, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        val root = LinearLayout(context)
        root.addView(views.micInputCloud)
        root.addView(views.recordingDuration)
        root.addView(preview, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        return root
    }

    /** Closes the panel. */
    fun closeRecording() {
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    /** The preview's play/pause button: pauses a playing preview, or plays it. */
    fun onActionClick() {
        val viewModel = viewModel()
        isPaused = viewModel.isPlaying.d() == true
        if (isPaused) {
            viewModel.pausePlayback()
        } else {
            viewModel.playerQueue().enqueue(PlayerTask(viewModel, 1), false)
        }
        val icon = if (isPaused) R.drawable.ic_baseline_play_arrow_voice_message_24 else R.drawable.ic_baseline_pause_voice_message_24
        views.playPauseButton.setIcon(O().getDrawable(icon))
    }

    class Binding(
        @JvmField val micInputCloud: MicInputCloud,
        @JvmField val voicePreviewContainer: LinearLayout,
        @JvmField val playPauseButton: MaterialButton,
        @JvmField val seekBar: SeekBar,
        @JvmField val recordingDuration: Chronometer,
    )
}
