package decoder;

/** media3's MediaCodecDecoderException under an invented name (media3 is not served): the codec failed with errorCode. */
public class StatusException extends Exception {
    public final int errorCode;

    public StatusException(Throwable cause, int errorCode) {
        super(cause);
        this.errorCode = errorCode;
    }
}
