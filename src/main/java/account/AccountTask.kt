package account

import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in: the list TalkSuspendAction kind 4 loads for an account on the IO dispatcher. Nothing in the sources
 * builds kind 4 or says which list it is, so running it throws.
 */
class AccountTask(@Suppress("UNUSED_PARAMETER") account: Account, private val kind: Int) : suspend (CoroutineScope) -> List<Any?> {
    override suspend fun invoke(scope: CoroutineScope): List<Any?> =
        throw UnsupportedOperationException("The list of account task kind $kind is not in the sources")
}
