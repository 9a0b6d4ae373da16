package audio;

/** media3's AudioSink.InitializationException under an invented name (written before media3 was served): the audio sink could not be set up. */
public class AudioSinkException extends Exception {
    public AudioSinkException(String message) {
        super(message);
    }
}
