/*
 * Keeps a result and a label for InvitationRepository.waitForInvitations. invokeSuspend saves the
 * value, sets the sign bit of label while keeping its lower bits, and calls waitForInvitations
 * again with two nulls, 0 and itself.
 */
package app.invitations;

import app.coroutines.InvitationRepository;

import vl.c_2;

public final class ResendInvitationsWaitContinuation extends c_2 {
    public int label;
    public Object result;
    public final InvitationRepository owner;
    public ResendInvitationsWaitContinuation(InvitationRepository invitationRepository, c_2 continuation) {
        super(continuation);
        this.owner = invitationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.waitForInvitations(null, null, 0, this);
    }
}
