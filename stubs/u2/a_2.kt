package u2

/** Stand-in for the Compose runtime's ChangeList (internal); nothing here makes one. */
class a_2
