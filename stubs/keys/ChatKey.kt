package keys

/** What SwitchedContent passes on with its menu row and button (kinds 2 and 3); nothing reads it. */
class ChatKey
