/*
 * Adds only app.coroutines.Continuation to the library class.
 */
package app.continuations;

/** kotlin.coroutines.jvm.internal.ContinuationImpl under a readable name. */
public abstract class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl implements app.coroutines.Continuation {
    public ContinuationImpl(kotlin.coroutines.Continuation<Object> completion) {
        super(completion);
    }
}
