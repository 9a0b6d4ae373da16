package datasource;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.DataSpec;

/** media3's HttpDataSource.InvalidContentTypeException (final there) under an invented name: the response had an unusable content type. */
public class NetworkUnavailable extends HttpResponse {
    public NetworkUnavailable(String contentType, DataSpec dataSpec) {
        super("Invalid content type: " + contentType, null, dataSpec, PlaybackException.ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE, TYPE_OPEN);
    }
}
