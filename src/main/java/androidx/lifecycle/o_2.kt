package androidx.lifecycle

import app.auth.AuthSession
import app.contact.ContactsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Kind 10: the contacts screen's load effect: shows the account's contacts ([first] the view model, [second] the account). */
class o_2(val first: Any?, val second: Any?, continuation: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (first as ContactsViewModel).load(second as AuthSession)
    }
}
