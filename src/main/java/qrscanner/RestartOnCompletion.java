/*
 * Moves a media player back to position zero each time playback completes.
 */
package qrscanner;

import android.media.MediaPlayer;

public final class RestartOnCompletion implements MediaPlayer.OnCompletionListener {
    @Override
    public final void onCompletion(final MediaPlayer mediaPlayer) {
        mediaPlayer.seekTo(0);
    }
}
