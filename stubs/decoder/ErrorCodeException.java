package decoder;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;

/** media3's MediaCodecRenderer.DecoderInitializationException under an invented name: diagnosticInfo is the platform's text. */
public class ErrorCodeException extends MediaCodecRenderer.DecoderInitializationException {
    public ErrorCodeException(Format format, Throwable cause, boolean secureDecoderRequired, int errorCode) {
        super(format, cause, secureDecoderRequired, errorCode);
    }
}
