package app.coroutines;

import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation under a readable name. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
    /** The given continuation seen as this type: itself where it is one, else a wrapper handing on to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static Continuation of(kotlin.coroutines.Continuation c) {
        return c instanceof Continuation ? (Continuation) c : new Continuation() {
            @Override
            public CoroutineContext getContext() {
                return c.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                c.resumeWith(result);
            }
        };
    }
}
