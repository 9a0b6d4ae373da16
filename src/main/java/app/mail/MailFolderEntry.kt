/*
 * Describes one folder view of a mailbox under a message filter; cacheKey joins mailboxId and the
 * filter's name, so mailboxId 5 with a filter named ALL gives 5_ALL.
 */
package app.mail

data class MailFolderEntry(
    val mailboxId: Int,
    val accountId: Int,
    val title: String,
    val specialRole: String?,
    val filter: MessageFilter,
    val unread: Int,
) {
    val cacheKey: String
        get() = "${mailboxId}_${filter.name}"

    /** Names the drawer uses for the same fields. */
    val type: MessageFilter get() = filter
    val role: String? get() = specialRole
    val name: String get() = title
    val unreadCount: Int get() = unread
    val id: Int get() = mailboxId
    fun cacheKey(): String = cacheKey
    /**
     * JvmName is needed because the cacheKey property's getter already compiles to getCacheKey,
     * and the two would clash.
     */
    @JvmName("cacheKeyOf")
    fun getCacheKey(): String = cacheKey
}
