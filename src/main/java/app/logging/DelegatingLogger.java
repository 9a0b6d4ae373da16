/*
 * Logger that forwards each message to a delegate, which can be set later through the volatile
 * field. Until a delegate is set, it uses either the shared no-op logger or a fallback that it
 * builds lazily from itself, its name and the shared queue. Identity depends only on the name, so
 * equals and hashCode treat loggers with equal names as equal. hasLogMethod checks once per
 * instance, by reflection, whether the delegate's class has a public log method, and caches the
 * answer.
 */
package app.logging;

import java.lang.reflect.Method;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import app.multi.MultiTypeHolder;

public final class DelegatingLogger implements lp.a_2 {
    public final String name;
    public final Queue queue;
    public volatile lp.a_2 delegate;

    public final boolean nopWhenDisabled;
    public MultiTypeHolder fallbackLogger;

    public Method logMethodA;
    public Boolean logMethodB;

    public DelegatingLogger(String name, LinkedBlockingQueue queue, boolean nopWhenDisabled) {
        this.name = name;
        this.queue = queue;
        this.nopWhenDisabled = nopWhenDisabled;
    }

    public final boolean hasLogMethod() {
        Boolean cached = logMethodB;
        // Once the Boolean is cached the lookup is not repeated, even if delegate is changed
        // afterwards.
        if (cached != null) {
            return cached.booleanValue();
        }
        try {
            // Needs delegate to be set first; a null delegate throws NullPointerException here.
            logMethodA = delegate.getClass().getMethod("log", new Class[]{mp.a_2.class});
            logMethodB = Boolean.TRUE;
        } catch (NoSuchMethodException e) {
            logMethodB = Boolean.FALSE;
        }
        return logMethodB.booleanValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || DelegatingLogger.class != obj.getClass()) {
            return false;
        }
        DelegatingLogger delegatingLogger = (DelegatingLogger) obj;
        if (!this.name.equals(delegatingLogger.name)) {
            return false;
        }
        return true;
    }

    public final String getName() {
        return this.name;
    }

    public final int hashCode() {
        return this.name.hashCode();
    }

    /**
     * The target is chosen on every call: a set delegate wins; otherwise nopWhenDisabled selects
     * NopLogger; otherwise the fallback is used.
     */
    public final void i(String message, Object... args) {
        lp.a_2 logger;
        if (this.delegate != null) {
            logger = this.delegate;
        } else if (this.nopWhenDisabled) {
            logger = NopLogger.INSTANCE;
        } else {
            // The fallback is built only on first need and then reused, so every later message
            // goes to the same holder.
            if (this.fallbackLogger == null) {
                Queue queue = this.queue;
                MultiTypeHolder multiTypeHolder = new MultiTypeHolder(19, false);
                multiTypeHolder.valueB = this;
                multiTypeHolder.valueA = this.name;
                multiTypeHolder.valueC = queue;
                this.fallbackLogger = multiTypeHolder;
            }
            logger = this.fallbackLogger;
        }
        logger.i(message, args);
    }
}
