/*
 * Keeps a result and a label for InvitationRepository.retryInvitations. invokeSuspend saves the
 * value, sets the sign bit of label while keeping its lower bits, and calls retryInvitations again
 * with two nulls and itself.
 */
package app.invitations;

import app.coroutines.InvitationRepository;

import vl.c_2;

public final class ResendInvitationsRetryContinuation extends c_2 {
    public int label;
    public Object result;
    public final InvitationRepository owner;
    public ResendInvitationsRetryContinuation(InvitationRepository invitationRepository, c_2 continuation) {
        super(continuation);
        this.owner = invitationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.retryInvitations(null, null, this);
    }
}
