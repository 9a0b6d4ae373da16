package vl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin stdlib SuspendLambda: create(value, completion) is taken with the short-named Continuation;
 * a plain Continuation is seen through it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class i_2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements tl.c_2 {
    public i_2(int arity, Continuation completion) {
        super(arity, completion);
    }

    public tl.c_2 create(Object value, tl.c_2 completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, final Continuation<?> completion) {
        final Continuation<Object> plain = (Continuation<Object>) completion;
        tl.c_2 seen = completion instanceof tl.c_2 ? (tl.c_2) completion : new tl.c_2() {
            @Override
            public CoroutineContext getContext() {
                return plain.getContext();
            }

            @Override
            public void resumeWith(Object result) {
                plain.resumeWith(result);
            }
        };
        return (Continuation) create(value, seen);
    }
}
