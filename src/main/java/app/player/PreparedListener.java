/*
 * Forwards MediaPlayer's prepared callback to AudioPlayer.handlePrepared.
 */
package app.player;

import android.media.MediaPlayer;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final int kind;
    public final AudioPlayer audioPlayer;
    /**
     * handlePrepared receives this stored player, not the player passed to onPrepared.
     */
    public final MediaPlayer player;

    public PreparedListener(AudioPlayer audioPlayer, MediaPlayer mediaPlayer, int i) {
        this.kind = i;
        this.audioPlayer = audioPlayer;
        this.player = mediaPlayer;
    }

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Each kind value takes the same action.
        switch (this.kind) {
            case 0:
                this.audioPlayer.handlePrepared(this.player);
                return;
            default:
                this.audioPlayer.handlePrepared(this.player);
                return;
        }
    }
}
