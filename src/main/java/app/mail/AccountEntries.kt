package app.mail

/** A list item that hands its number to a click callback (IntegerEmitAction): an account's id in the accounts list. */
open class ChatItemState(@JvmField val value: Int?)

/** One account of the accounts list: its title, its second line (provider or address) and its id. */
class AccountEntry(@JvmField val title: String, @JvmField val subtitle: String, value: Int?) : ChatItemState(value)

/** The accounts list's state: whether another account may be added. */
class AccountsState(@JvmField val canAddAccount: Boolean)
