package se

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Kotlin's Intrinsics under its R8 name: g areEqual, e checkNotNull. */
object u_2 {
    @JvmStatic fun g(first: Any?, second: Any?): Boolean = first == second

    @OptIn(ExperimentalContracts::class)
    @JvmStatic fun e(value: Any?) {
        contract { returns() implies (value != null) }
        if (value == null) throw NullPointerException()
    }
}
