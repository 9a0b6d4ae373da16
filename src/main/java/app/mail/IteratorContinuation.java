/*
 * Keeps the locals of MailViewModel.loadFolders across a suspension: iterator, folder entry,
 * index, account and the last result. On resume invokeSuspend stores the result, sets the top bit
 * of stateBits and calls loadFolders again with null arguments and this object as the
 * continuation.
 */
package app.mail;

import java.util.Iterator;

import app.auth.AuthSession;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class IteratorContinuation extends ContinuationImpl {

    public Iterator iterator;
    public MailFolderEntry entry;
    public int index;
    public Object result;
    public int stateBits;
    public AuthSession account;
    public final MailViewModel viewModel;

    public IteratorContinuation(MailViewModel viewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = viewModel;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.stateBits |= 0x80000000;
        return MailViewModel.loadFolders(this.viewModel, null, null, this);
    }
}
