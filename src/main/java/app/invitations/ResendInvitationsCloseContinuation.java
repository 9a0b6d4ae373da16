/*
 * Keeps a result and a label for InvitationRepository.closeInvitations. invokeSuspend saves the
 * value, sets the sign bit of label while keeping its lower bits, and calls closeInvitations again
 * with three nulls and itself.
 */
package app.invitations;

import app.coroutines.InvitationRepository;

import vl.c_2;

public final class ResendInvitationsCloseContinuation extends c_2 {
    public int label;
    public Object result;
    public final InvitationRepository owner;
    public ResendInvitationsCloseContinuation(InvitationRepository invitationRepository, c_2 continuation) {
        super(continuation);
        this.owner = invitationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.closeInvitations(null, null, null, this);
    }
}
