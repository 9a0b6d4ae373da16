package app.callbacks

import app.filter.SharedItemsLoaded
import app.filter.SharedItemsViewModel
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import shareditems.SharedItemsPage

/**
 * Kind 12: receives the next page of shared items (ScrollEventDispatcher kind 3) and adds it to what [viewModel]
 * shows; a failed load leaves the shown items as they were.
 */
class ObservableSubscription(private val viewModel: SharedItemsViewModel, @JvmField val kind: Int) : Observer<SharedItemsPage> {
    override fun onSubscribe(d: Disposable) = Unit

    override fun onNext(page: SharedItemsPage) {
        val shown = (viewModel.viewState.value as? SharedItemsLoaded)?.items.orEmpty()
        viewModel.viewState.value =
            SharedItemsLoaded(shown + page.items, page.type, SharedItemsLoaded.Cursor(page.mightHaveMoreItems, page.lastSeenId))
    }

    override fun onError(e: Throwable) = Unit

    override fun onComplete() = Unit
}
