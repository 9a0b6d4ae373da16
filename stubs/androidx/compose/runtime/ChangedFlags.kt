@file:JvmName("ChangedFlags")

package androidx.compose.runtime

/** Compose's updateChangedFlags (internal to the runtime) for the restart lambdas written in Kotlin; hands on to it. */
fun updateChangedFlags(flags: Int): Int = t2.q_2.J(flags)
