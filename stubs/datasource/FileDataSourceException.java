package datasource;

import java.io.IOException;

/** media3's FileDataSource.FileDataSourceException under an invented name (media3 is not served): reading a local file failed (cause holds why). */
public class FileDataSourceException extends IOException {
    public FileDataSourceException(Throwable cause) {
        super(cause);
    }
}
