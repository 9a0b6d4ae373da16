package dv

/** WorkManager's WorkConstraintsTracker under its R8 name: s its constraint controllers. */
class y_2(@JvmField val s: List<gb.d_2>)
