package decoder;

import androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;

/** media3's MediaCodecDecoderException under an invented name: the codec failed with errorCode. */
public class StatusException extends MediaCodecDecoderException {
    public StatusException(Throwable cause, MediaCodecInfo codecInfo) {
        super(cause, codecInfo);
    }
}
