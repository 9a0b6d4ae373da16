package datasource;

import java.io.IOException;

/** media3's UdpDataSource.UdpDataSourceException under an invented name (media3 is not served): a network read failed (cause holds why). */
public class ReadException extends IOException {
    public ReadException(Throwable cause) {
        super(cause);
    }
}
