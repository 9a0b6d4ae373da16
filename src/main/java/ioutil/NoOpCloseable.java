package ioutil;

import java.io.Closeable;

/** A {@link Closeable} which does not do anything. */
public final class NoOpCloseable implements Closeable {

    /** The singleton instance. */
    public static final NoOpCloseable NO_OP = new NoOpCloseable();

    /**
     * Safe to call any number of times; every call has no effect.
     */
    @Override
    public final void close() {}
}
