package fb

/** WorkManager's ConstraintsState.ConstraintsMet under its R8 name: a is the one instance. */
class a_2 private constructor() : c_2() {
    companion object {
        @JvmField val a = a_2()
    }
}
