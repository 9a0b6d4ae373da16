package app.database;

import androidx.room.coroutines.ConnectionPoolImpl;
import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stand-in: Room 2.7's ConnectionPoolImpl as MultiTask's connection-timeout report reads it: its private
 * reader and writer pools and their dump(StringBuilder) (package-private, looked up once by reflection);
 * Room always throws the timeout, so logLevel is 1 (rethrow).
 */
public final class ImageAnalysisRequest {
    private static final Field READERS;
    private static final Field WRITERS;
    private static final Method DUMP;

    static {
        try {
            READERS = open(ConnectionPoolImpl.class.getDeclaredField("readers"));
            WRITERS = open(ConnectionPoolImpl.class.getDeclaredField("writers"));
            DUMP = open(READERS.getType().getDeclaredMethod("dump", StringBuilder.class));
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public final PoolDump readerPool;
    public final PoolDump writerPool;
    public final int logLevel = 1;

    public ImageAnalysisRequest(ConnectionPoolImpl pool) {
        try {
            this.readerPool = new PoolDump(READERS.get(pool));
            this.writerPool = new PoolDump(WRITERS.get(pool));
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T extends AccessibleObject> T open(T member) {
        member.setAccessible(true);
        return member;
    }

    /** A pool's dump: its connections and their state, appended to the report. */
    public static final class PoolDump {
        private final Object pool;

        PoolDump(Object pool) {
            this.pool = pool;
        }

        public void dumpPool(StringBuilder builder) {
            try {
                DUMP.invoke(pool, builder);
            } catch (IllegalAccessException | InvocationTargetException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
