package media;

import androidx.media3.common.PlaybackException;

/** media3's PlaybackException under an invented name: a playback failure with its error code. */
public class PlayerError extends PlaybackException {
    public PlayerError(String message, Throwable cause, int errorCode) {
        super(message, cause, errorCode);
    }
}
