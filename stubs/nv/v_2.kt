package nv

import kotlin.jvm.internal.Intrinsics

/** Kotlin's Intrinsics under its R8 name: p is stringPlus. */
object v_2 {
    @JvmStatic fun p(text: String?, other: Any?): String = Intrinsics.stringPlus(text, other)
}
