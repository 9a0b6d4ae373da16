/*
 * Suspension frame for SupportTicketApi.createTicket that holds a resume label, the last result
 * and fields for that call's saved values.
 */
package support;

import java.util.Iterator;
import java.util.List;

import vl.ContinuationImpl;

public final class SupportMessageContinuation extends ContinuationImpl {
    public List items;
    public String filePath;
    public Iterator iterator;
    public long timestamp;
    public int index;
    public Object result;
    public int label;
    public SupportConfig config;
    public final SupportTicketApi api;

    public SupportMessageContinuation(SupportTicketApi api, ContinuationImpl completion) {
        super(completion);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flag the state machine as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;

        // createTicket receives this frame as its continuation and null for its four other
        // arguments on this resume path.
        return this.api.createTicket(null, null, null, null, this);
    }
}
