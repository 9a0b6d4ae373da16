package vn;

import java.io.EOFException;

/** Okio Buffer under its R8 name: h0 writeUtf8, skip; the bytes are held by the real okio.Buffer s. */
public final class i_2 {
    public final okio.Buffer s = new okio.Buffer();

    public i_2 h0(String text) {
        s.writeUtf8(text);
        return this;
    }

    public void skip(long byteCount) throws EOFException {
        s.skip(byteCount);
    }
}
