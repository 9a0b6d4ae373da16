package t2

/** Stand-in for the Compose runtime's SlotTable (internal); nothing here makes one. */
class a2_2
