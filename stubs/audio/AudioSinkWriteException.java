package audio;

/** media3's AudioSink.WriteException under an invented name: writing to the AudioTrack failed with errorCode. */
public class AudioSinkWriteException extends Exception {
    public final int errorCode;

    public AudioSinkWriteException(int errorCode) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
    }
}
