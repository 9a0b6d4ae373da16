/*
 * Runs one of four participant actions for a conversation, picked by caseIndex, through
 * viewModel.invitationRepository with account and userId. Each action passes its outcome to a
 * result object read from the view model. Each action also catches any Exception: adding a ban,
 * listing bans and unbanning then pass a failure value to their result's k, while loading a
 * profile only logs a warning.
 */
package app.chat.presenter

import android.util.Log
import users.ConversationUser

class ChatActionCoroutine(
    val viewModel: ConversationViewModel,
    val account: ConversationUser,
    val userId: String,
    val caseIndex: Int
) : suspend (pm.y_2) -> Unit {

    // caseIndex selects which of the merged coroutine bodies runs
    override suspend fun invoke(scope: pm.y_2) = when (caseIndex) {
        // Any caseIndex other than 0, 1 or 2, such as 3 or -1, runs unban.
        0 -> addBan()
        1 -> loadProfile()
        2 -> loadBans()
        else -> unban()
    }

    private suspend fun addBan() {
        val result = viewModel.addBanResult
        val repository = viewModel.invitationRepository
        try {
            repository.addBan(account, userId)
            result.k(Converters)
        } catch (e: Exception) {
            result.k(CursorColumns(e))
        }
    }

    private suspend fun loadProfile() {
        val result = viewModel.profileResult
        val repository = viewModel.invitationRepository
        try {
            // A null profile leads to SiteEntry, and a found one is wrapped in ExternalSite.
            repository.getProfile(account.id, userId)?.let {
                result.k(ExternalSite(it))
            } ?: result.k(SiteEntry)
        } catch (e: Exception) {
            // On failure nothing is passed to profileResult.
            Log.w(ConversationViewModel.TAG, "Failed to get profile data (if not supported there wil be http405)", e)
        }
    }

    private suspend fun loadBans() {
        val result = viewModel.bansResult
        val repository = viewModel.invitationRepository
        try {
            result.k(TalkBansState(repository.getBannedParticipants(account.id, userId)))
        } catch (e: Exception) {
            result.k(MailAttachment.ERROR)
            Log.e(ConversationViewModel.TAG, "Error while getting list of banned participants", e)
        }
    }

    private suspend fun unban() {
        val result = viewModel.unbanResult
        val repository = viewModel.invitationRepository
        try {
            // Unbanning calls repository.api directly rather than a repository method.
            repository.api.unbanActor(account.id, userId)
            result.k(UnbanSuccess)
        } catch (e: Exception) {
            result.k(UnbanFailure)
            Log.e(ConversationViewModel.TAG, "Error while unbanning a participant", e)
        }
    }
}
