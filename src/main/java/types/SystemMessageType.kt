package types

/** The kind of a system message as the server names it ("" for an ordinary message); stored as that name. */
data class SystemMessageType(val name: String)
