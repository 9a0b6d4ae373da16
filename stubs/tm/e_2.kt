package tm

import kotlinx.coroutines.CoroutineScope

/**
 * A kinded suspend block (R8 merged several bodies into it). No kind's body is written yet:
 * SessionActionJob's bring-into-view branch (kind 4) is the only one built here, and nothing starts
 * it; running any kind throws.
 */
class e_2(private val kind: Int, private val first: Any?, private val second: Any?) : suspend (CoroutineScope) -> Unit {
    constructor(first: Any?, second: Any?, completion: Any?, kind: Int) : this(kind, first, second)

    override suspend fun invoke(scope: CoroutineScope) {
        throw UnsupportedOperationException("tm.e_2 kind $kind is not written")
    }
}
