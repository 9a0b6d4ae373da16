package vl;

import kotlin.coroutines.Continuation;

/** Kotlin stdlib ContinuationImpl: the frame of a suspend function's state machine. */
public abstract class c_2 extends kotlin.coroutines.jvm.internal.ContinuationImpl implements tl.c_2 {
    public c_2(Continuation completion) {
        super(completion);
    }
}
