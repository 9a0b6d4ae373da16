/*
 * Holds a MailViewModel plus fields that persist between calls, and serves as the continuation for
 * MailViewModel.sanitizeHtmlBody. When resumed, invokeSuspend records the resumed value in result
 * and sets the sign bit of stateBits. It then calls sanitizeHtmlBody again with null, 0, null,
 * false and itself.
 */
package app.mail;

import app.auth.AuthSession;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallState extends ContinuationImpl {
    public final MailViewModel viewModel;

    public MailMessageDetail message;

    public Object lastResult;
    public AuthSession session;

    public int index;

    public MailMessageDetail replyMessage;

    public boolean isReply;
    public int count;

    public int stateBits;

    public Object result;


    public SuspendCallState(MailViewModel mailViewModel, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.viewModel = mailViewModel;
    }


    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as resumed before re-entering the suspend function
        this.stateBits |= Integer.MIN_VALUE;
        return this.viewModel.sanitizeHtmlBody(null, 0, null, false, this);
    }

}
