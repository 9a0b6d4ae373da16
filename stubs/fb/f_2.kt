package fb

/** WorkManager's OnConstraintsStateChangedListener: d is onConstraintsStateChanged. */
fun interface f_2 {
    fun d(workSpec: jb.p_2, state: c_2)
}
