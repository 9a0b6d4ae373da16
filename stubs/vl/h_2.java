package vl;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

/**
 * Kotlin stdlib continuation frame of a suspend lambda built on ContinuationImpl: create(value,
 * completion) is taken with the readable Continuation; a plain Continuation is seen through it.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public abstract class h_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements tl.Continuation {
    public h_2(Continuation completion) {
        super(completion);
    }

    public tl.Continuation create(Object value, tl.Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    @Override
    public Continuation<kotlin.Unit> create(Object value, final Continuation<?> completion) {
        final Continuation<Object> plain = (Continuation<Object>) completion;
        tl.Continuation seen = completion instanceof tl.Continuation ? (tl.Continuation) completion : new tl.Continuation() {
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
