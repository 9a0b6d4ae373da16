/*
 * Task that skips byteCount bytes from source, calls w0.r(f, 9) on the connection, and then
 * removes id f from y0 while holding the connection's lock. Any IOException is swallowed and skips
 * the steps after it, and a returns -1L either way.
 */
package mn;

import java.io.IOException;

public final class k extends in.a_2 {
    public final n_2 e;
    public final int f;
    public final vn.i_2 g;
    public final int h;

    public k(String name, n_2 connection, int id, vn.i_2 source, int byteCount, boolean flag) {
        super(name, true);
        e = connection;
        f = id;
        g = source;
        h = byteCount;
    }

    @Override
    public final long a() {
        try {
            if (false) {
                throw (IOException) null;
            }
            y_2 settings = this.e.k0;
            vn.i_2 source = this.g;
            int byteCount = this.h;
            settings.getClass();
            // The bytes are consumed first, so the source moves past this data even though none of
            // it is kept.
            source.skip(byteCount);
            this.e.w0.r(f, 9);
            synchronized (this.e) {
                this.e.y0.remove(f);
            }
        } catch (IOException ignored) {}
        return -1L;
    }
}
