package audio;

/** media3's AudioSink.InitializationException under an invented name: the audio sink could not be set up. */
public class AudioSinkException extends Exception {
    public AudioSinkException(String message) {
        super(message);
    }
}
