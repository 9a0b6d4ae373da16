package app.mail

/**
 * Single immutable screen state, changed through copy(). Every field has a default, so
 * MailUiState() is the starting point with nothing loaded, selected or open. Each section keeps
 * its own loading and saving flags, so one area can show progress while the others stay usable.
 */
data class MailUiState(
	val loading: Boolean = false,
	val loadingMore: Boolean = false,
	val accounts: List<MailAccount> = emptyList(),
	val mailboxes: List<MailMailbox> = emptyList(),
	val folders: List<MailFolderEntry> = emptyList(),
	val selectedFolder: MailFolderEntry? = null,
	val messages: List<MailMessage> = emptyList(),
	val nextCursor: Long? = null,
	val searchQuery: String = "",
	val searchParams: MailSearchParams = MailSearchParams(),
	val collapsedAccountIds: Set<Int> = emptySet(),
	val selectedMessageId: Int? = null,
	val messageDetail: MailMessageDetail? = null,
	val messageLoading: Boolean = false,
	val threadMessages: List<MailMessageDetail> = emptyList(),
	val threadExpanded: Boolean = false,
	val outboxMessages: List<MailOutboxMessage> = emptyList(),
	val editingAccountId: Int? = null,
	val accountSettings: AccountSettings? = null,
	val accountSettingsLoading: Boolean = false,
	val accountSettingsSaving: Boolean = false,
	val appSettings: MailAppSettings? = null,
	val appSettingsLoading: Boolean = false,
	val appSettingsSaving: Boolean = false,
	val error: String? = null,
	val unauthorized: Boolean = false,
	val createTaskSheetOpen: Boolean = false,
	val createEventSheetOpen: Boolean = false,
	val createTargets: List<MailCreateTarget> = emptyList(),
	val creatingFromMessage: Boolean = false,
	val sieveAccountId: Int? = null,
	val sieveRules: List<SieveRule> = emptyList(),
	val sieveLoading: Boolean = false,
	val sieveSaving: Boolean = false,
	val sieveError: String? = null,
)
