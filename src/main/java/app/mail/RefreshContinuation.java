package app.mail;

public final class RefreshContinuation extends vl.c_2 {
    public int savedInt;
    public Object result;
    public int label;
    public final MailViewModel viewModel;

    public RefreshContinuation(MailViewModel viewModel, vl.c_2 completion) {
        super(completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, leaving savedInt and the other label bits untouched, then
        // re-enters loadMailboxes with this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadMailboxes(null, 0, this);
    }
}
