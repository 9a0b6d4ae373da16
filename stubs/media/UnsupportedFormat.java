package media;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

/** media3's ParserException under an invented name: the media could not be parsed. */
public class UnsupportedFormat extends ParserException {
    public UnsupportedFormat(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause, contentIsMalformed, C.DATA_TYPE_UNKNOWN);
    }
}
