/*
 * Starts the activity's stored media player as soon as a player reports that it is prepared.
 */
package app.call

import android.media.MediaPlayer
import ru.pelrotra.talk.activities.CallActivity

class CallPreparedListener(val activity: CallActivity) : MediaPlayer.OnPreparedListener {

    override fun onPrepared(player: MediaPlayer) {
        activity.mediaPlayer!!.start()
    }
}
