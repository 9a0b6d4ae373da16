/*
 * Queued task with three behaviors selected by kind, each acting on connection f with id g and
 * code h. Kind 0 calls w0.m(g, h, true). Kind 1 removes g from y0 while holding the connection's
 * lock. Any other kind calls w0.r(g, h). Kind 1 and the default kind both pass h to i2.e_2.p
 * first. I/O failures from w0 go to connection.a(2, 2, e) instead of being thrown, and a returns
 * -1L on every path.
 */
package mn;

import java.io.IOException;

public final class j_2 extends in.a_2 {
    public final int e;
    public final n_2 f;
    public final int g;
    public final int h;

    public j_2(String name, n_2 connection, int id, int code, int kind) {
        super(name, true);
        e = kind;
        f = connection;
        g = id;
        h = code;
    }

    @Override
    public final long a() {
        switch (this.e) {
            case 0:
                {
                    n_2 connection = this.f;
                    int first = this.g;
                    int second = this.h;
                    try {
                        connection.w0.m(first, second, true);
                    } catch (IOException e) {
                        // The exception is handed to the connection rather than rethrown, so the
                        // task still returns -1L.
                        connection.a(2, 2, e);
                    }
                    return -1L;
                }
            case 1:
                {
                    y_2 settings = this.f.k0;
                    int code = this.h;
                    settings.getClass();
                    i2.e_2.p(code, "errorCode");
                    // y0 is changed only while holding the connection's monitor, the same lock
                    // that k and l take before removing from y0.
                    synchronized (this.f) {
                        this.f.y0.remove(this.g);
                    }
                    return -1L;
                }
            default:
                {
                    n_2 connection = this.f;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        int id = this.g;
                        int code = this.h;
                        i2.e_2.p(code, "statusCode");
                        connection.w0.r(id, code);
                    } catch (IOException e) {
                        connection.a(2, 2, e);
                    }
                    return -1L;
                }
        }
    }
}
