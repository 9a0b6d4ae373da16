/*
 * Packs several suspend lambdas into one callable class. caseIndex picks the body, and the untyped
 * slots value0 to value3 carry its inputs, which each case casts back to the types it needs. The
 * bodies fetch a chat message, resolve a link reference, drive a state flow's sharing loop, load
 * account data, confirm a browser login, log in and search contacts. Case 3 chooses a start
 * strategy and, for custom strategies, builds a case 2 action per command. The file-level
 * suppression lets the code use the coroutines library's internal NO_VALUE marker.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.talk.state

import android.content.Context
import android.widget.Toast

import java.util.HashMap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.internal.NO_VALUE
import kotlinx.coroutines.withContext

import account.Account
import account.AccountManager
import account.AccountTask
import browser.BrowserLoginTask
import contacts.ContactsRepositoryImpl
import repository.ChatRepositoryImpl
import tasks.RepositoryTask
import users.User
import utils.ApiUtils

import ru.pelrotra.talk.api.NcApiCoroutines
import ru.pelrotra.talk.models.RetrofitBucket
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteOCS
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteOverall
import ru.pelrotra.talk.models.json.autocomplete.AutocompleteUser
import ru.pelrotra.talk.models.json.opengraph.Reference

/**
 * Suspend blocks used by the chat, login and sharing code; [caseIndex] selects the block.
 */
class TalkSuspendAction : suspend (Any?) -> Any? {
    /**
     * Chosen by the constructor; indexes 0 to 6 have their own branches, and any other value runs
     * the contacts search.
     */
    val caseIndex: Int
    /**
     * Which slot holds what depends on caseIndex; a slot of the wrong type makes the matching cast
     * in invoke throw.
     */
    val value0: Any?
    val value1: Any?
    val value2: Any?
    val value3: Any?

    constructor(value0: Any?, value1: Any?, value2: Any?, value3: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.value0 = value0
        this.value1 = value1
        this.value2 = value2
        this.value3 = value3
    }

    constructor(value1: Any?, value2: Any?, value3: Any?, caseIndex: Int) {
        this.caseIndex = caseIndex
        this.value0 = null
        this.value1 = value1
        this.value2 = value2
        this.value3 = value3
    }

    constructor(url: String, account: Account, context: Context, loading: MutableState<Boolean>) {
        caseIndex = 5
        value1 = url
        value0 = account
        value2 = context
        value3 = loading
    }

    constructor(viewModel: ReferenceViewModel, user: User, url: String) {
        caseIndex = 1
        value0 = null
        value2 = viewModel
        value3 = user
        value1 = url
    }

    constructor(user: User, searchQuery: String, repository: ContactsRepositoryImpl) {
        caseIndex = 7
        value0 = null
        value2 = user
        value1 = searchQuery
        value3 = repository
    }

    /**
     * p1 is read only by case 2, as a SharingCommand, and by the search branch, as the collector
     * to emit into.
     */
    override suspend fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                val chatController = value0 as ChatController
                val repository = chatController.chatRepository as ChatRepositoryImpl
                // Collects the repository flow with a caseIndex 0 MessageCollector, so results
                // update the get-message view state; suspends until that flow completes.
                flow(RepositoryTask(repository, value1 as String, value2 as String, value3 as String, 15))
                    .collect(MessageCollector(chatController))
                Unit
            }
            1 -> {
                val viewModel = value2 as ReferenceViewModel
                val user = value3 as User
                val url = value1 as String
                // Any failure, including a null baseUrl hitting !!, makes this case return null
                // instead of throwing.
                runCatching {
                    val reference: Reference = viewModel.referenceRepository.getReference(user.getCredentials(), user.baseUrl!!, url)
                    reference
                }.getOrNull()
            }
            // Handles one sharing command for a MutableStateFlow; case 3 runs it inside
            // collectLatest, so a newer command cancels the collection started by START.
            2 -> {
                val stateFlow = value2 as MutableStateFlow<Any?>
                when (p1 as SharingCommand) {
                    SharingCommand.START -> (value1 as Flow<Any?>).collect(stateFlow)
                    SharingCommand.STOP -> {}
                    // For a reset, value3 is the initial value to restore; when it is the NO_VALUE
                    // marker there is none to restore, and the case throws.
                    SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                        // a state flow has no replay cache to reset
                        if (value3 === NO_VALUE) {
                            throw UnsupportedOperationException("MutableStateFlow.resetReplayCache is not supported")
                        }
                        stateFlow.tryEmit(value3)
                    }
                }
                Unit
            }
            // Starts sharing upstream into the state flow: value0 is the SharingStarted strategy,
            // and value3 the reset value handed on to case 2.
            3 -> {
                val started = value0 as SharingStarted
                val upstream = value1 as Flow<Any?>
                val stateFlow = value2 as MutableStateFlow<Any?>
                if (started === SharingStarted.Eagerly) {
                    upstream.collect(stateFlow)
                } else if (started === SharingStarted.Lazily) {
                    // Suspends until the first subscriber appears, then keeps collecting even
                    // after all subscribers leave.
                    stateFlow.subscriptionCount.first { it > 0 }
                    upstream.collect(stateFlow)
                } else {
                    // Any other strategy maps subscriber counts to commands; distinctUntilChanged
                    // drops repeats so a running START is not restarted, and each new command gets
                    // a fresh case 2 action.
                    started.command(stateFlow.subscriptionCount)
                        .distinctUntilChanged()
                        .collectLatest { command -> TalkSuspendAction(upstream, stateFlow, value3, 2)(command) }
                }
                Unit
            }
            4 -> {
                if (!(value1 as MutableState<Boolean>).value) {
                    return Unit
                }
                val listState = value3 as MutableState<List<Any?>>
                // Runs AccountTask on the IO dispatcher and stores its result, cast to a list,
                // into the Compose state.
                val data = withContext(Dispatchers.IO, AccountTask(value2 as Account, 1))
                listState.value = data as List<Any?>
                Unit
            }
            5 -> {
                val loading = value3 as MutableState<Boolean>
                // Raised before the browser-login task runs on the IO dispatcher and lowered once
                // it returns, so the UI can show progress meanwhile.
                loading.value = true
                val account = value0 as Account
                val confirmed: Boolean = withContext(
                    Dispatchers.IO,
                    BrowserLoginTask(value1 as String, account.username, account.appPassword)
                )
                loading.value = false
                Toast.makeText((value2 as Context).applicationContext,
                    when (confirmed) {
                        true -> "Браузер авторизован"
                        false -> "Не удалось подтвердить вход в браузере"
                    },
                    Toast.LENGTH_LONG)
                    .show()
                Unit
            }
            6 -> {
                val errorState = value2 as MutableState<String?>
                val loading = value1 as MutableState<Boolean>
                loading.value = true
                errorState.value = null
                // Returns a Result: success carries the Account handed to onLogin, and failure an
                // exception whose message becomes the error text.
                val data = AccountManager.login(value0 as Account)
                val onLogin = value3 as (Account) -> Unit
                if (data.isSuccess) {
                    val loginData = data.getOrThrow()
                    onLogin(loginData)
                }

                val exception = data.exceptionOrNull()

                if (exception != null) errorState.value = exception.message ?: "Ошибка входа"
                loading.value = false
                Unit
            }
            else -> {
                // Search branch, reached for caseIndex 7 and any other index outside 0 to 6; p1 is
                // the flow collector receiving the results.
                val user = value2 as User
                val collector = p1 as FlowCollector<List<AutocompleteUser>>
                val credentials = ApiUtils.getCredentials(user.username, user.token)
                val bucket: RetrofitBucket = ApiUtils.getRetrofitBucketForContactsSearch(user.baseUrl!!, value1 as String)
                val shareTypes = listOf("0")
                // Copies the bucket's query map, so adding limit and share types leaves the bucket
                // unchanged; the request asks for at most 50 entries.
                val queryMap = HashMap<String, Any>(bucket.queryMap)
                queryMap["limit"] = 50
                queryMap["shareTypes[]"] = shareTypes
                val api: NcApiCoroutines = (value3 as ContactsRepositoryImpl).ncApiCoroutines
                val overall: AutocompleteOverall = api.getContactsWithSearchParam(credentials, bucket.url, shareTypes, queryMap)
                val ocs: AutocompleteOCS? = overall.ocs
                val data: List<AutocompleteUser>? = ocs?.data
                // A response without ocs or data emits an empty list rather than null, so
                // collectors always receive a list.
                collector.emit(data ?: emptyList())
                Unit
            }
        }
    }
}
