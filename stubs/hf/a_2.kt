package hf

/** Play services' SignInOptions under its R8 name (a stand-in: sign-in is not served): b is DEFAULT. */
class a_2 private constructor() {
    companion object {
        @JvmField val b = a_2()
    }
}
