package vl;

import kotlin.coroutines.Continuation;

/** Kotlin stdlib ContinuationImpl under its readable name (same type as vl.c_2). */
public abstract class ContinuationImpl extends c_2 {
    public ContinuationImpl(Continuation completion) {
        super(completion);
    }
}
