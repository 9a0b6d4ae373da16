package coroutines;

import kotlin.coroutines.CoroutineContext;

/** kotlin.coroutines.Continuation under a readable name. */
public interface Continuation<T> extends kotlin.coroutines.Continuation<T> {
    /** The given continuation seen as this type: itself where it is one, else a wrapper handing on to it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> Continuation<T> of(kotlin.coroutines.Continuation<?> c) {
        return c instanceof Continuation ? (Continuation<T>) c : new Continuation<T>() {
            @Override
            public CoroutineContext getContext() {
                return c.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                ((kotlin.coroutines.Continuation) c).resumeWith(result);
            }
        };
    }
}
