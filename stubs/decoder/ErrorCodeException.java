package decoder;

/** media3's MediaCodecRenderer.DecoderInitializationException under an invented name (media3 is not served): diagnosticInfo is the platform's text. */
public class ErrorCodeException extends Exception {
    public final String diagnosticInfo;

    public ErrorCodeException(String message, Throwable cause, String diagnosticInfo) {
        super(message, cause);
        this.diagnosticInfo = diagnosticInfo;
    }
}
