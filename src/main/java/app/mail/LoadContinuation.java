/*
 * Continuation that re-enters MailViewModel.refreshAccounts when resumed. It stores the resume
 * value in result, sets the top bit of index, and calls refreshAccounts with a null session and
 * false. It passes itself to that call so the method can read back the fields saved here.
 */
package app.mail;

import app.auth.AuthSession;

import coroutines.impl.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public MailBootstrap state;

    public AuthSession owner;

    public boolean flag;

    public Object result;

    public final MailViewModel outer;

    public LoadContinuation(MailViewModel mailViewModel, ContinuationImpl completion) {
        super(completion);
        this.outer = mailViewModel;
    }

    public Object value;

    public int index;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.index |= Integer.MIN_VALUE;
        return MailViewModel.refreshAccounts(outer, null, false, this);
    }
}
