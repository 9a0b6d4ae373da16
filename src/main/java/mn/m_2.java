/*
 * Task that calls w0.s(f, g) on the connection with the stored id and long value. An IOException
 * goes to connection.a(2, 2, ex) instead of propagating, and a returns -1L on both paths.
 */
package mn;

import java.io.IOException;

public final class m_2 extends in.a_2 {
    public final n_2 e;
    public final int f;
    public final long g;

    public m_2(String name, n_2 connection, int id, long increment) {
        super(name, true);
        e = connection;
        f = id;
        g = increment;
    }

    @Override
    public final long a() {
        n_2 connection = this.e;
        try {
            connection.w0.s(f, g);
        } catch (IOException ex) {
            connection.a(2, 2, ex);
        }
        return -1L;
    }
}
