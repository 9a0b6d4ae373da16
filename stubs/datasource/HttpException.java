package datasource;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.DataSpec;

/** media3's HttpDataSource.InvalidResponseCodeException (final there) under an invented name: the server answered responseCode. */
public class HttpException extends HttpResponse {
    public final int responseCode;

    public HttpException(int responseCode, DataSpec dataSpec) {
        super("Response code: " + responseCode, null, dataSpec, PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS, TYPE_OPEN);
        this.responseCode = responseCode;
    }
}
