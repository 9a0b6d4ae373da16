package app.helpers

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

/** Merged static helpers: g = Dagger Preconditions.checkNotNullFromProvides (returns the value, throws for null). */
object u_2 {
    @OptIn(ExperimentalContracts::class)
    @JvmStatic
    fun <T : Any> g(instance: T?): T {
        contract { returns() implies (instance != null) }
        return instance ?: throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}
