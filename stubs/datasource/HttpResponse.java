package datasource;

import java.io.IOException;

/** media3's HttpDataSource.HttpDataSourceException under an invented name (media3 is not served): type 1 is an open, 2 a read, 3 a close failure. */
public class HttpResponse extends IOException {
    public final int type;

    public HttpResponse(String message, Throwable cause, int type) {
        super(message, cause);
        this.type = type;
    }
}
