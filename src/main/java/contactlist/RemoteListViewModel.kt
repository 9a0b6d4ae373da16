package contactlist

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** What a list loaded from the server shows. */
sealed interface ListState

data class ListLoaded(val items: List<*>) : ListState

object ListLoading : ListState

object ListEmpty : ListState

/** A list loaded from the server: the converter of the response and the list's state. */
class RemoteListViewModel : ViewModel() {
    @JvmField val converterState = Holder<Any?>(null)
    @JvmField val viewState = Holder<Any?>(ListLoading)
    @JvmField val sortOrder = Holder<Any?>(null)

    /** The list's state under the name its sort collector reads. */
    val uiState: Holder<Any?> get() = viewState

    /** A value that is read with current and set with update. */
    class Holder<T>(initial: T) {
        private val flow = MutableStateFlow(initial)

        fun current(): T = flow.value

        fun update(value: T) {
            flow.value = value
        }

        fun d(): T = current()

        fun k(value: T) = update(value)
    }

    companion object {
        const val TAG = "RemoteListViewModel"
    }
}
