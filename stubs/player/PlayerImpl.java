package player;

import android.os.Looper;

import media.PlayerError;
import media.PlayerHandle;
import media.TrackStatus;

/**
 * media3's ExoPlayerImpl under an invented name (no media engine here): the state the app's
 * analytics read. The playback state is 1 (idle) until something plays.
 */
public class PlayerImpl implements PlayerHandle {
    /** media3's PlaybackInfo: the player's current state, with its error if it failed. */
    public static final class PlaybackInfo {
        public final int playbackState;
        public final boolean playWhenReady;
        public final int suppressionReason;
        public final PlayerError error;
        public final TrackStatus tracks;

        public PlaybackInfo(int playbackState, boolean playWhenReady, int suppressionReason, PlayerError error, TrackStatus tracks) {
            this.playbackState = playbackState;
            this.playWhenReady = playWhenReady;
            this.suppressionReason = suppressionReason;
            this.error = error;
            this.tracks = tracks;
        }
    }

    private final Looper applicationLooper;
    public PlaybackInfo playbackInfo = new PlaybackInfo(1, false, 0, null, TrackStatus.EMPTY);

    public PlayerImpl(Looper applicationLooper) {
        this.applicationLooper = applicationLooper;
    }

    /** Throws when called from a thread other than the player's application thread. */
    public void verifyThread() {
        if (Looper.myLooper() != applicationLooper) {
            throw new IllegalStateException("Player is accessed on the wrong thread.");
        }
    }

    public TrackStatus getTracks() {
        verifyThread();
        return playbackInfo.tracks;
    }

    @Override
    public int getPlaybackState() {
        verifyThread();
        return playbackInfo.playbackState;
    }

    @Override
    public boolean getPlayWhenReady() {
        verifyThread();
        return playbackInfo.playWhenReady;
    }

    public int getSuppressionReason() {
        verifyThread();
        return playbackInfo.suppressionReason;
    }
}
