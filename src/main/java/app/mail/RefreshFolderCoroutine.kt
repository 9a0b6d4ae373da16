package app.mail

import adapter.MailApi
import app.auth.AuthSession

/**
 * Saves account settings: first the name, then the remaining settings, then a reload on success.
 */
class RefreshFolderCoroutine(
    val viewModel: MailViewModel,
    val session: AuthSession,
    val settings: AccountSettings,
    completion: tl.c_2?,
) : vl.i_2(2, completion), Function2<Any?, Any?, Any?> {
    private var scope: Any? = null

    /**
     * The scope argument is kept on the new instance, and the captured view model, session and
     * settings are carried over unchanged.
     */
    override fun create(value: Any?, completion: tl.c_2): tl.c_2 {
        val result = RefreshFolderCoroutine(viewModel, session, settings, completion)
        result.scope = value
        return result
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as pm.y_2, p2 as tl.c_2) as RefreshFolderCoroutine).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val uiState = viewModel.state
        // The saving flag is raised before either repository call, and both outcome branches lower it
        // again.
        uiState.value = uiState.value.copy(accountSettingsSaving = true)
        // runCatching catches any Throwable. A failure in setSignature skips updateAccount, and
        // either failure lands in onFailure with its message.
        runCatching {
            val repository = viewModel.repository
            MailApi.setSignature(settings.id, session, settings.signature)
            MailApi.updateAccount(
                session,
                settings.id,
                settings.draftsMailboxId,
                settings.sentMailboxId,
                settings.trashMailboxId,
                settings.archiveMailboxId,
                settings.junkMailboxId,
                settings.searchBody,
                settings.classificationEnabled,
                settings.signatureAboveQuote,
                settings.imipCreate
            )
        }.onSuccess { updated ->
            uiState.value = uiState.value.copy(editingAccountId = null, accountSettings = updated, accountSettingsSaving = false)
            // The reload runs only after success, once the edited account is cleared and the returned
            // settings are stored.
            viewModel.reload(session, true)
        }.onFailure { error ->
            uiState.value = uiState.value.copy(accountSettingsSaving = false, error = error.message)
        }
        return Unit
    }
}
