package app.helpers

import dagger.internal.Preconditions

/** Merged static helpers: g = Dagger Preconditions.checkNotNullFromProvides. */
object u_2 {
    @JvmStatic
    fun <T : Any> g(instance: T): T = Preconditions.checkNotNullFromProvides(instance)
}
