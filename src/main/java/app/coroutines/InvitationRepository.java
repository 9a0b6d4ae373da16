package app.coroutines;

import kotlin.coroutines.Continuation;

import users.ConversationUser;

/**
 * The invitations' repository (Talk's InvitationsRepository): the suspend calls whose frames are
 * ResumeContinuation (load, for a user) and app.invitations' ResendInvitations*Continuation. The view
 * model (app.invitation.InvitationViewModel) and the call state's provider take it; the sources hold
 * no implementation of it.
 */
public interface InvitationRepository {
    /** The Talk API the invitations are answered through (app.talk.ui.TalkLambdaDispatcher kind 0). */
    ru.pelrotra.talk.api.NcApi getNcApi();

    Object load(ConversationUser user, Continuation continuation);

    Object loadInvitations(Object first, Object second, boolean flag, Continuation continuation);

    Object sendInvitations(Object first, Object second, Continuation continuation);

    Object waitForInvitations(Object first, Object second, int attempt, Continuation continuation);

    Object retryInvitations(Object first, Object second, Continuation continuation);

    Object notifyInvitations(Object first, Object second, Object third, Continuation continuation);

    Object closeInvitations(Object first, Object second, Object third, Continuation continuation);

    Object finishInvitations(Object first, Object second, Continuation continuation);
}
