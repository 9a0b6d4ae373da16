package fb

/** WorkManager's ConstraintsState.ConstraintsNotMet under its R8 name, with the stop reason. */
data class b_2(@JvmField val a: Int) : c_2()
