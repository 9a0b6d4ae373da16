package i2

import coil.compose.AsyncImagePainter

/**
 * A value read merged by kind; kind 24 is a Coil AsyncImagePainter's current request, kind 19 Material 3's snackbar
 * dismiss action (dismisses the SnackbarData, handled). a is invoke under its R8 name.
 */
class j_2(private val kind: Int, private val target: Any?) : () -> Any? {
    fun a(): Any? = invoke()

    override fun invoke(): Any? = when (kind) {
        24 -> (target as AsyncImagePainter).request
        19 -> { (target as p2.x7_2).dismiss(); true }
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
