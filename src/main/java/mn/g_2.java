/*
 * Overrides b to call c(8, null) on the handler and do nothing else.
 */
package mn;

public final class g_2 extends h_2 {
    @Override
    public final void b(v_2 handler) {
        handler.c(8, null);
    }
}
