/*
 * Gives MessageSearchViewModel a page loader that succeeds until a flag is set, then checks that a
 * failed follow-up page throws away the results already shown.
 */
package app.messaging

import app.search.results.UnifiedSearchResults
import io.reactivex.Observable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageSearchViewModelTest {

    @Test
    fun aFailedPageResetsTheSearchToEmpty() {
        var fail = false
        // The loader ignores its arguments, and the first value of UnifiedSearchResults, 5, turns
        // up as the view model's nextCursor.
        val vm = MessageSearchViewModel { _, cursor ->
            if (fail) Observable.error(IOException("offline"))
            else Observable.just(UnifiedSearchResults(5, listOf("m1", "m2"), true))
        }
        // The test reads the state right after this call, so the first page must be delivered
        // without waiting on any other thread.
        vm.onQueryTextChange("hello")
        val found = vm.state.value as SearchStateResults
        assertEquals(listOf("m1", "m2"), found.messages)
        assertEquals(5, vm.nextCursor)
        // The next page fails: MessageSearchCallback (mode 1) drops what was found and resets.
        fail = true
        vm.loadMoreResults()
        assertSame(SearchStateIdle.EMPTY, vm.state.value)
        assertEquals(0, vm.page)
    }
}
