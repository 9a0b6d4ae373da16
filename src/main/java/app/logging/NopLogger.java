/*
 * Singleton logger that discards every message. Its name is NOP, and its toString is the class
 * name followed by (NOP).
 */
package app.logging;

import java.io.Serializable;

public final class NopLogger implements lp.a_2, Serializable {
    /**
     * Shared instance that DelegatingLogger uses when there is no delegate and nopWhenDisabled is
     * set.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final void i(String str, Object... args) {
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getClass().getName());
        String name = sb.toString();
        StringBuilder sb2 = new StringBuilder();
        sb2.append(name);
        sb2.append("(NOP)");
        return sb2.toString();
    }
}
