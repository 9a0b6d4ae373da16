package t2

/** Stand-in for the Compose runtime's parent composition of a movable content insert (internal); nothing here makes one. */
class t0_2
