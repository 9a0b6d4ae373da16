package t2

/** Stand-in for the Compose runtime's Anchor (internal, a position in a slot table); nothing here makes one. */
class a_2
