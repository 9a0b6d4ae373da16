package app.coroutines

import ru.pelrotra.talk.api.NcApi
import users.ConversationUser

/** The invitations' repository over the Talk API (the Talk injector's ChatRepositoryFactory kind 3). */
class InvitationsRepository(private val api: NcApi) : InvitationRepository {
    override fun getNcApi(): NcApi = api

    /** [user]'s pending federation invitations, a List of [InvitationData]. */
    override suspend fun load(user: ConversationUser): Any =
        api.getInvitations(user.getCredentials(), user.baseUrl + "/ocs/v2.php/apps/spreed/api/v1/federation/invitation")
            .ocs?.data.orEmpty()
}
