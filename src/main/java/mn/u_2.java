/*
 * Timeout handler tied to handler m. k calls m.e(9), then, under the connection's lock, checks the
 * counters n0 and m0. It returns early while n0 < m0; otherwise it increments m0, sets o0 to one
 * second past System.nanoTime(), and queues an hn.f_2 task named after the connection plus " ping"
 * with zero delay. l throws SocketTimeoutException when j() reports true.
 */
package mn;

import java.net.SocketTimeoutException;

public final class u_2 extends vn.e_2 {
    public final v_2 m;

    public u_2(v_2 handler) {
        this.m = handler;
    }

    @Override
    public final void k() {
        m.e(9);
        n_2 connection = m.b;
        synchronized (connection) {
            long received = connection.n0;
            long sent = connection.m0;
            // With n0 = 3 and m0 = 4 nothing is queued. With n0 = 3 and m0 = 3, m0 becomes 4 and
            // one task is queued.
            if (received < sent) {
                return;
            }
            connection.m0 = sent + 1L;
            connection.o0 = System.nanoTime() + 1000000000;
        }
        in.b_2 queue = connection.h0;
        String name = a3.c_2.s(new StringBuilder(), connection.Y, " ping");
        queue.c(new hn.f_2(name, connection, 3), 0L);
    }

    public final void l() throws SocketTimeoutException {
        if (j()) {
            throw new SocketTimeoutException("timeout");
        }
    }
}
