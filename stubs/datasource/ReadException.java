package datasource;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.DataSourceException;

/** media3's UdpDataSource.UdpDataSourceException (final there) under an invented name: a network read failed (cause holds why). */
public class ReadException extends DataSourceException {
    public ReadException(Throwable cause) {
        super(cause, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
    }
}
