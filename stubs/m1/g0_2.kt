package m1

import kotlinx.coroutines.CoroutineScope

/**
 * A kinded suspend block of Compose foundation (R8 merged several launch bodies into it). No kind's
 * body is written yet: SessionActionJob's bring-into-view branch (kind 26) is the only one built here,
 * and nothing starts it; running any kind throws.
 */
class g0_2 private constructor(private val kind: Int, private val args: Array<Any?>) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, completion: Any?, kind: Int) : this(kind, arrayOf(first, second))
    constructor(first: Any?, second: Any?, third: Any?, completion: Any?, kind: Int) : this(kind, arrayOf(first, second, third))

    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("m1.g0_2 kind $kind is not written")
    }
}
