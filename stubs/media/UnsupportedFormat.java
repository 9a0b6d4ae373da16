package media;

import java.io.IOException;

/** media3's ParserException under an invented name: the media could not be parsed. */
public class UnsupportedFormat extends IOException {
    public final boolean contentIsMalformed;

    public UnsupportedFormat(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }
}
