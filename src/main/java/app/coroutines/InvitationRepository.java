package app.coroutines;

import kotlin.coroutines.Continuation;

import users.ConversationUser;

/**
 * The invitations' repository (Talk's InvitationsRepository): the suspend calls whose frames are
 * ResumeContinuation (load, for a user) and app.invitations' ResendInvitations*Continuation. The view
 * model (app.invitation.InvitationViewModel) and the call state's provider take it. InvitationsRepository
 * implements load; the bodies of the resend calls are not in the sources: asking them throws.
 */
public interface InvitationRepository {
    /** The Talk API the invitations are answered through (app.talk.ui.TalkLambdaDispatcher kind 0). */
    ru.pelrotra.talk.api.NcApi getNcApi();

    Object load(ConversationUser user, Continuation continuation);

    default Object loadInvitations(Object first, Object second, boolean flag, Continuation continuation) {
        throw new UnsupportedOperationException("not in the sources");
    }

    default Object sendInvitations(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("not in the sources");
    }

    default Object waitForInvitations(Object first, Object second, int attempt, Continuation continuation) {
        throw new UnsupportedOperationException("not in the sources");
    }

    default Object retryInvitations(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("not in the sources");
    }

    default Object notifyInvitations(Object first, Object second, Object third, Continuation continuation) {
        throw new UnsupportedOperationException("not in the sources");
    }

    default Object closeInvitations(Object first, Object second, Object third, Continuation continuation) {
        throw new UnsupportedOperationException("not in the sources");
    }

    default Object finishInvitations(Object first, Object second, Continuation continuation) {
        throw new UnsupportedOperationException("not in the sources");
    }
}
