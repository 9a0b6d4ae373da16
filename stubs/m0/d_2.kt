package m0

/** CameraX's FutureChain under its R8 name: a wraps a future as a chain. */
class d_2 : b_2() {
    companion object {
        @JvmStatic
        fun a(future: ah.c_2): d_2 = future as? d_2 ?: d_2().also { it.follow(future) }
    }
}
