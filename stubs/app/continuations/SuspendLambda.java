package app.continuations;

import app.coroutines.Continuation;

/**
 * kotlin.coroutines.jvm.internal.SuspendLambda under a readable name; its one-argument subclasses
 * create their next instance from an app.coroutines.Continuation.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }

    public Continuation create(Continuation completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    @Override
    public kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation completion) {
        return create(Continuation.of(completion));
    }
}
