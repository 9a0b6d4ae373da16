package app.mail

import androidx.compose.runtime.Composer

/** The mail sidebar's rows (SidebarContent kind 1), in the compiled form it calls, drawn with MailUi's rows. */
object MailSidebar {
    /** A drawer row: the icon at [iconPath], [title], [count] when set, a chevron when [showChevron]; a tap calls [onClick]. */
    @JvmStatic
    fun navigationItem(
        serverUrl: String, iconPath: String, title: String, onClick: dm.a_2?, count: Int?, showChevron: Boolean,
        selected: Boolean, composer: Composer, changed: Int, changed2: Int,
    ) = MailUi.FolderRow(serverUrl, iconPath, title, onClick ?: dm.a_2 { null }, count, showChevron, selected, composer, changed, changed2)

    /** An account's name with its icons; a tap on the chevron calls [onToggle]. */
    @JvmStatic
    fun accountHeader(
        name: String, iconUrl: String, chevronIconUrl: String, expanded: Boolean, onToggle: dm.a_2, composer: Composer,
        changed: Int,
    ) = runtime.composeWith(composer) { MailUi.AccountHeader(name, iconUrl, chevronIconUrl, expanded) { onToggle.a() } }

    /** A folder row; a tap calls [onClick]. */
    @JvmStatic
    fun folderItem(serverUrl: String, folder: MailFolder, selected: Boolean, onClick: dm.a_2, composer: Composer, changed: Int) =
        runtime.composeWith(composer) { MailUi.FolderRow(serverUrl, folder, selected) { onClick.a() } }
}

/** A tap on an account's header in the mail sidebar: hands the account's id to [toggle] (collapsed accounts are kept by id). */
class AccountHeaderClick(private val toggle: dm.c_2, private val account: MailAccount, private val kind: Int) : dm.a_2 {
    override fun a(): Any? = toggle.invoke(account.id)
}
