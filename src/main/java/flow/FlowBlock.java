package flow;

import kotlin.coroutines.Continuation;

/** A suspend step over two values; app.suspend.ResumeStep is the continuation of its process. */
public abstract class FlowBlock {
    public abstract Object process(Object first, Object second, Continuation<Object> continuation);
}
