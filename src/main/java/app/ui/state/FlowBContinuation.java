/*
 * Continuation frame for MailAttachment.continueFlowB. invokeSuspend stores the resumed result,
 * sets the sign bit of label to mark a resumption, and re-enters continueFlowB with null arguments
 * and this frame.
 */
package app.ui.state;

public final class FlowBContinuation extends vl.c_2 {
    public int label;
    public Object result;
    public final MailAttachment this$0;

    public FlowBContinuation(MailAttachment mailAttachment, vl.c_2 continuation) {
        super(continuation);
        this.this$0 = mailAttachment;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.continueFlowB(null, null, null, this);
    }
}
