/*
 * Keeps the locals of MailViewModel.refreshPage across a suspension: account, cache, index,
 * message and the last result. On resume invokeSuspend stores the result, sets the top bit of
 * stateBits and re-enters refreshPage with null arguments and this object as the continuation.
 */
package app.mail;

import app.auth.AuthSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RecipientsContinuation extends ContinuationImpl {
    public AuthSession account;
    public MailCache cursor;
    public int index;
    public MailMessage state;
    public Object result;
    public int stateBits;
    public final MailViewModel viewModel;

    public RecipientsContinuation(MailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.stateBits |= 0x80000000;
        return MailViewModel.refreshPage(this.viewModel, null, null, this);
    }
}
