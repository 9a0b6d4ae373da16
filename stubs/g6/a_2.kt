package g6

/** androidx.core's Consumer under its R8 name (CameraX hands a surface request's result to one). */
typealias a_2 = androidx.core.util.Consumer<Any?>
