/*
 * Wraps a stream so that closing it also closes the k0_2 object it was built with: the wrapped
 * stream is closed first, then source. If super.close() throws, source.close() is not reached.
 * Both switch branches run the same two steps, so mode does not change the outcome.
 */
package app.talk;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import fn.k0_2;

public final class ClosingInputStream extends FilterInputStream {
    public final int mode;
    public final k0_2 source;

    public ClosingInputStream(k0_2 httpResponse, InputStream inputStream, int i, int i2) {
        super(inputStream);
        this.mode = i2;
        this.source = httpResponse;
    }

    @Override
    public final void close() throws IOException {
        int i = this.mode;
        k0_2 httpResponse = this.source;
        switch (i) {
            case 0:
                super.close();
                httpResponse.close();
                return;
            default:
                super.close();
                httpResponse.close();
                return;
        }
    }
}
