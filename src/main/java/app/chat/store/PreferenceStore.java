/*
 * Wraps a c0_2 source and offers two reads over it: readLong returns a long at once, while
 * fetchAndStore is a suspending call that takes a ConversationKey and completes with Unit.
 */
package app.chat.store;

import app.lockscreen.g_2;

import app.chat.dispatch.DispatchFunction;
import app.chat.model.ConversationKey;
import app.compat2.RateLimiter;
import app.db.ValueCache;

import app.background.c0_2;

import kotlin.Unit;

import ul.a_2;

import vl.c_2;

public final class PreferenceStore {
    public final ValueCache cache;
    public final RateLimiter limiter;
    public final c0_2 store;

    public PreferenceStore(c0_2 configSource) {
        this.store = configSource;
        this.cache = new ValueCache(9);
        this.limiter = new RateLimiter(1);
    }

    public final long readLong(String key, Long defaultValue) {
        DispatchFunction dispatchFunction = new DispatchFunction(20, key, defaultValue);
        // The result of g_2.B is cast to Number, so that call must yield a boxed numeric value or
        // a ClassCastException follows. longValue then converts it, so a Double of 3.7 would come
        // back as 3.
        Object obj = g_2.B(this.store, true, false, dispatchFunction);
        return ((Number) obj).longValue();
    }

    /**
     * This store and the conversation key are passed to a suspending store call. It returns the
     * suspension marker when suspended, otherwise Unit.INSTANCE.
     */
    public final Object fetchAndStore(ConversationKey iChatMeta, c_2 continuation) {
        DispatchFunction dispatchFunction = new DispatchFunction(21, this, iChatMeta);
        Object obj = g_2.D(this.store, dispatchFunction, continuation, false, true);
        if (obj == a_2.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
