/*
 * Task with two constructors that select kind 1 (four arguments) or kind 0 (with the extra
 * boolean). Both kinds run the same steps: call w0.r(g, 9) on the connection, then remove g from
 * y0 while holding the connection's lock. An IOException is swallowed, and a returns -1L either
 * way.
 */
package mn;

import java.io.IOException;
import java.util.List;

public final class l extends in.a_2 {
    public final int e;
    public final n_2 f;
    public final int g;

    public l(String name, n_2 connection, int id, List list) {
        super(name, true);
        e = 1;
        f = connection;
        g = id;
    }

    public l(String name, n_2 connection, int id, List list, boolean flag) {
        super(name, true);
        e = 0;
        f = connection;
        g = id;
    }

    @Override
    public final long a() {
        switch (this.e) {
            case 0:
                {
                    f.k0.getClass();
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // If r throws, the empty catch absorbs the exception and g stays in y0,
                        // because the removal comes after the write.
                        f.w0.r(g, 9);
                        synchronized (f) {
                            f.y0.remove(g);
                        }
                    } catch (IOException ignored) {}
                    return -1L;
                }
            default:
                {
                    f.k0.getClass();
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        f.w0.r(g, 9);
                        synchronized (f) {
                            f.y0.remove(g);
                        }
                    } catch (IOException ignored) {}
                    return -1L;
                }
        }
    }
}
