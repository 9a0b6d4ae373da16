/*
 * Holds the resume data for ConversationDao.loadPage. On resumption invokeSuspend stores the
 * incoming value in result, sets the top bit of label while keeping its lower bits, and calls
 * loadPage again with this object as its continuation.
 */
package app.chat.store;

import java.util.Iterator;

import entities.Conversation2;

import vl.c_2;

public final class StoreContinuation extends c_2 {
    public Iterator iterator;
    public Conversation2 item;
    public long offset;
    public ConversationDao owner;
    public int position;
    public Object result;
    public int label;
    public final ConversationDao outer;

    public StoreContinuation(ConversationDao conversationDao, c_2 continuation) {
        super(continuation);
        this.outer = conversationDao;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        label |= Integer.MIN_VALUE;
        return ConversationDao.loadPage(outer, 0L, null, this);
    }
}
