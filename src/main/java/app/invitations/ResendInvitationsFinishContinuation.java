/*
 * Keeps a result and a label for InvitationRepository.finishInvitations. invokeSuspend saves the
 * value, ORs Integer.MIN_VALUE into label so the lower bits survive, and calls finishInvitations
 * again with two nulls and itself.
 */
package app.invitations;

import app.coroutines.InvitationRepository;

import vl.c_2;

public final class ResendInvitationsFinishContinuation extends c_2 {
    public int label;
    public Object result;
    public final InvitationRepository owner;
    public ResendInvitationsFinishContinuation(InvitationRepository invitationRepository, c_2 continuation) {
        super(continuation);
        this.owner = invitationRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.finishInvitations(null, null, this);
    }
}
