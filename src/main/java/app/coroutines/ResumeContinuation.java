/*
 * Holds the saved state of a suspended InvitationRepository.load call (its result, label, a user
 * and the owning repository) and resumes that call by passing itself back to load.
 */
package app.coroutines;

import users.ConversationUser;

/** Continuation holding the suspended state of {@link InvitationRepository#load}. */
public final class ResumeContinuation extends vl.c_2 {
    public Object result;
    public int label;
    public ConversationUser stateHolder;
    public final InvitationRepository this$0;

    public ResumeContinuation(InvitationRepository $receiver, vl.c_2 $completion) {
        super($completion);
        this.this$0 = $receiver;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The top bit of label is set before load is entered again with this object.
        this.label |= 0x80000000;
        return this.this$0.load(null, this);
    }
}
