package datasource;

import androidx.media3.common.PlaybackException;
import androidx.media3.datasource.FileDataSource;

/** media3's FileDataSource.FileDataSourceException under an invented name: reading a local file failed (cause holds why). */
public class FileDataSourceException extends FileDataSource.FileDataSourceException {
    public FileDataSourceException(Throwable cause) {
        super(cause, PlaybackException.ERROR_CODE_IO_UNSPECIFIED);
    }
}
