package media;

/** media3's MimeTypes.normalizeMimeType under an invented name: known aliases to their standard type. */
public final class MimeTypes {
    private MimeTypes() {
    }

    public static String normalize(String mimeType) {
        return androidx.media3.common.MimeTypes.normalizeMimeType(mimeType);
    }
}
