/*
 * A coroutine body that does one of three jobs, chosen by the variant each public constructor
 * fixes: deleting file items, adding the non-favorite ones to favorites, or combining several
 * flows. The first two jobs call the view model's uploader once per item inside runCatching. On
 * success they call BrowserViewModel.refresh, and on failure they write the error into the view
 * model's state flow. The third job runs one collector per flow into a shared channel and calls
 * the transform once every flow has produced a value.
 */
package app.files

import app.account.SessionExpiredException
import app.auth.AuthSession
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * What each field holds depends on the variant. For 0 and 1, auxiliary holds the items, source the
 * view model and context the session. For 2, auxiliary holds the collector, context the array
 * factory, value the flows and target the transform.
 */
class FavoritesBatchLambda private constructor(
    private val variant: Int,
    private val auxiliary: Any?,
    private val source: Any?,
    private val context: Any?,
    private val value: Any?,
    private val target: Any?
) : suspend (CoroutineScope) -> Unit {

    /** Deletes the given items, then refreshes the listing. */
    constructor(viewModel: BrowserViewModel, items: ArrayList<FileItem>, session: AuthSession) :
        this(0, items, viewModel, session, null, null)

    /** Adds the given items that are not favorites yet to the favorites, then refreshes the listing. */
    constructor(items: ArrayList<FileItem>, viewModel: BrowserViewModel, session: AuthSession) :
        this(1, items, viewModel, session, null, null)

    /** Emits the latest values of all [flows] through [transform] once each of them has produced one. */
    constructor(
        arrayFactory: () -> Array<Any?>?,
        transform: suspend FlowCollector<Any?>.(Array<Any?>) -> Unit,
        collector: FlowCollector<Any?>,
        flows: Array<Flow<Any?>>
    ) : this(2, collector, null, arrayFactory, flows, transform)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> {
                val session = context as AuthSession
                val viewModel = source as BrowserViewModel
                val stateFlow = viewModel.stateFlow
                // Loading is raised before any delete runs, and the failure branch lowers it
                // again.
                stateFlow.value = stateFlow.value.copy(loading = true)
                val items = auxiliary as ArrayList<FileItem>
                runCatching {
                    // The first failing delete stops the loop, so earlier items stay deleted and
                    // refresh is not called.
                    items.forEach { item -> viewModel.uploader.delete(session, item.relativePath, item.isDirectory) }
                }.onSuccess {
                    BrowserViewModel.refresh(viewModel, session)
                }.onFailure { exception ->
                    stateFlow.value = stateFlow.value.copy(
                        loading = false,
                        error = exception.message ?: "Не удалось удалить выбранные элементы",
                        unauthorized = exception is SessionExpiredException
                    )
                }
            }
            1 -> {
                val session = context as AuthSession
                val viewModel = source as BrowserViewModel
                val items = auxiliary as ArrayList<FileItem>
                runCatching {
                    // Items that are already favorites are skipped, so three items with one
                    // favorite make two setFavorite calls. A failure here shows a snackbar rather
                    // than an error and leaves loading unchanged.
                    items.filterNot { item -> item.favorite }.forEach { item -> viewModel.uploader.setFavorite(session, item.relativePath, true, item.isDirectory) }
                }.onSuccess {
                    BrowserViewModel.refresh(viewModel, session)
                }.onFailure { exception ->
                    val stateFlow = viewModel.stateFlow
                    stateFlow.value = stateFlow.value.copy(
                        unauthorized = exception is SessionExpiredException,
                        snackbar = exception.message ?: "Не удалось добавить в избранное"
                    )
                }
            }
            else -> {
                val collector = auxiliary as FlowCollector<Any?>
                val transform = target as suspend FlowCollector<Any?>.(Array<Any?>) -> Unit
                val arrayFactory = context as () -> Array<Any?>?
                val flows = value as Array<Flow<Any?>>
                val size = flows.size
                // With no flows, nothing is collected and the transform never runs.
                if (size == 0) return
                val latestValues = arrayOfNulls<Any?>(size)
                // The sentinel tells a slot with no value yet apart from a flow that emitted null.
                latestValues.fill(Uninitialized, 0, size)
                val resultChannel = Channel<IndexedValue<Any?>>(size)
                // The channel closes only when the last collector finishes, which makes
                // receiveCatching fail and ends the outer loop.
                val nonClosed = AtomicInteger(size)
                // Counts the flows that have not produced a value yet.
                var remaining = size
                for (index in 0 until size) {
                    scope.launch {
                        try {
                            flows[index].collect { element -> resultChannel.send(IndexedValue(index, element)) }
                        } finally {
                            if (nonClosed.decrementAndGet() == 0) resultChannel.close()
                        }
                    }
                }
                // Epoch of the last batch in which each flow delivered a value; a second value
                // from the same flow ends the batch so that no update is skipped.
                val lastReceivedEpoch = ByteArray(size)
                var currentEpoch: Byte = 0
                while (true) {
                    currentEpoch++
                    var element = resultChannel.receiveCatching().getOrNull() ?: break
                    // Drains the elements that are already waiting, so several updates are applied
                    // before a single transform call.
                    while (true) {
                        val index = element.index
                        val previous = latestValues[index]
                        latestValues[index] = element.value
                        if (previous === Uninitialized) remaining--
                        if (lastReceivedEpoch[index] == currentEpoch) break
                        lastReceivedEpoch[index] = currentEpoch
                        element = resultChannel.tryReceive().getOrNull() ?: break
                    }
                    // With two flows, the first value from flow 0 leaves remaining at 1 and
                    // nothing is emitted. After flow 1 sends its first value, every later batch
                    // emits.
                    if (remaining == 0) {
                        val results = arrayFactory()
                        // With no factory array, the transform receives latestValues itself, which
                        // later batches keep changing.
                        if (results == null) {
                            transform(collector, latestValues)
                        } else {
                            latestValues.copyInto(results)
                            transform(collector, results)
                        }
                    }
                }
            }
        }
    }

    /** Marks a slot whose flow has not produced a value yet. */
    private object Uninitialized
}
