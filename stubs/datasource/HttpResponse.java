package datasource;

import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;

import java.io.IOException;

/** media3's HttpDataSource.HttpDataSourceException under an invented name: type 1 is an open, 2 a read, 3 a close failure. */
public class HttpResponse extends HttpDataSource.HttpDataSourceException {
    public HttpResponse(String message, IOException cause, DataSpec dataSpec, int errorCode, int type) {
        super(message, cause, dataSpec, errorCode, type);
    }
}
