package app.messaging

import androidx.lifecycle.n1_2
import androidx.lifecycle.q0
import app.search.results.UnifiedSearchResults
import io.reactivex.Observable
import wk.b_2

/**
 * The search over a chat's messages (unified search, a page at a time): [state] shows idle,
 * loading or the messages found so far; [loadMoreResults] asks for the page after [nextCursor].
 * MessageSearchCallback keeps the running request in [disposable] (mode 0) and, on an error,
 * clears [error], [page] and [mutableMessages] before [reset]; the results mapping
 * (app.chat.dispatch.DispatchFunction kind 26) moves the cursors and appends to [messages].
 */
class MessageSearchViewModel(
    /** The unified-search request for [query] from a cursor (null for the first page). */
    private val search: (query: String, cursor: String?) -> Observable<UnifiedSearchResults>,
) : n1_2() {
    @JvmField val state = q0<SearchState>(SearchStateIdle.INSTANCE)

    @JvmField var disposable: b_2? = null

    @JvmField var error: Throwable? = null

    @JvmField var page: Int = 0

    @JvmField var mutableMessages: List<Any?> = emptyList()

    var messages: List<Any?> = emptyList()

    var currentCursor: String? = null

    var nextCursor: Int = 0

    private var query: String = ""

    private var hasMore = false

    /** Cancels the running request. */
    @JvmField val messageSearchHelper = SearchHelper()

    inner class SearchHelper {
        fun cancel() {
            disposable?.dispose()
            disposable = null
        }
    }

    /** Starts a new search for [text] from its first page. */
    fun onQueryTextChange(text: String) {
        query = text
        messages = emptyList()
        currentCursor = null
        nextCursor = 0
        state.k(SearchStateIdle.LOADING)
        request(null)
    }

    /** Loads the page after the last one, when the server said there is more. */
    fun loadMoreResults() {
        if (!hasMore) return
        state.k(SearchStateIdle.LOADING_MORE)
        request(nextCursor.toString())
    }

    /** Publishes what is held: idle with no query, empty, or the messages found. */
    fun reset() {
        messageSearchHelper.cancel()
        hasMore = false
        val found = if (page == 0) mutableMessages else messages
        messages = found
        state.k(
            when {
                query.isEmpty() -> SearchStateIdle.INSTANCE
                found.isEmpty() -> SearchStateIdle.EMPTY
                else -> SearchStateResults(ArrayList(found), false)
            }
        )
    }

    private fun request(cursor: String?) {
        messageSearchHelper.cancel()
        search(query, cursor)
            .doOnSubscribe { d ->
                MessageSearchCallback(this, 0).invoke(object : b_2 {
                    override fun h() = d.isDisposed

                    override fun dispose() = d.dispose()
                })
            }
            .subscribe(
                { results ->
                    currentCursor = cursor
                    nextCursor = results.cursor
                    messages = messages + (results.entries as List<*>)
                    hasMore = results.hasMore
                    page++
                    state.k(if (messages.isEmpty()) SearchStateIdle.EMPTY else SearchStateResults(ArrayList(messages), hasMore))
                },
                { e -> MessageSearchCallback(this, 1).invoke(e) },
            )
    }

    override fun onCleared() = messageSearchHelper.cancel()

    companion object {
        @JvmField val TAG: String = MessageSearchViewModel::class.java.simpleName
    }
}
