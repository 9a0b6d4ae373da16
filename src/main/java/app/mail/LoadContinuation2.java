/*
 * Continuation object for MailViewModel.isStale: on resume it saves the incoming result, sets the
 * top bit of label with Integer.MIN_VALUE, and re-enters isStale with itself as the continuation.
 */
package app.mail;

public final class LoadContinuation2 extends vl.c_2 {
    public int label;
    public Object result;
    public final MailViewModel viewModel;

    public LoadContinuation2(MailViewModel viewModel, vl.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MailViewModel.isStale(this.viewModel, null, null, this);
    }
}
