/*
 * Resumption object for FlowBlock.process: each resume stores the result in value, marks
 * stateIndex and calls owner.process again with null arguments and itself, returning that call's
 * result.
 */
package app.suspend;

import flow.FlowBlock;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeStep extends ContinuationImpl {
    public int stateIndex;
    public Object value;
    public final FlowBlock owner;

    public ResumeStep(FlowBlock owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.value = value;
        // Flags the continuation as resumed before re-entering the suspend function.
        this.stateIndex |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
