/*
 * Reacts to a pushed value according to kind. With kind 0, a Pair of numbers becomes the x and y
 * offsets of the mic input cloud, which is then redrawn. Any other kind treats the value as a
 * CallEvent and adjusts voice playback in the view model.
 */
package app.chat3

import app.chat.PlayerTask
import app.player.CallEvent
import ru.pelrotra.talk.ui.MicInputCloud

class VoiceInputHandler(val owner: ClickHandler, val kind: Int) : (Any?) -> Unit {
    override fun invoke(o: Any?) {
        when (kind) {
            0 -> {
                val events = o as Pair<*, *>
                (owner.binding().micInputCloud as MicInputCloud).apply {
                    offsetX = ((events.first as Number).toFloat())
                    offsetY = ((events.second as Number).toFloat())
                    invalidate()
                }
            }
            else -> {
                // Each handled event acts only while isPlaying.d() returns true. MS_PAUSED and
                // MS_STOPPED both enqueue PlayerTask kind 2 with false, and a null or unlisted
                // event throws.
                when (o as CallEvent?) {
                    CallEvent.MS_IN_CALL -> if (owner.viewModel().isPlaying.d() == true) {
                        owner.viewModel().pausePlayback()
                    }
                    CallEvent.MS_PAUSED -> if (owner.viewModel().isPlaying.d() == true) {
                        val voiceViewModel = owner.viewModel()
                        voiceViewModel.playerQueue().enqueue(PlayerTask(voiceViewModel, 2), false)
                    }
                    CallEvent.MS_STOPPED -> if (owner.viewModel().isPlaying.d() == true) {
                        val voiceViewModel = owner.viewModel()
                        voiceViewModel.playerQueue().enqueue(PlayerTask(voiceViewModel, 2), false)
                    }
                    else -> throw ac.e_2(14)
                }
            }
        }
    }
}
