package hn;

import java.io.IOException;

/** OkHttp's Http2Connection ping task under its R8 name (kind 3: a degraded ping, payloads 2 and 0); a write failure closes the connection. */
public final class f_2 extends in.a_2 {
    public final mn.n_2 connection;
    public final int kind;

    public f_2(String name, mn.n_2 connection, int kind) {
        super(name, true);
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public final long a() {
        try {
            connection.w0.m(2, 0, false);
        } catch (IOException e) {
            connection.a(2, 2, e);
        }
        return -1L;
    }
}
