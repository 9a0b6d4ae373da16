package drafts

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** A draft's attached file ([fileId], the server's id as text): [selectionFlow] hands its id on to [selections]. */
class DraftHolder(val fileId: String?) {
    private val selected = MutableSharedFlow<Int>(extraBufferCapacity = 1)

    val selections: SharedFlow<Int> = selected

    val selectionFlow = object : sm.h_2<Int> {
        override suspend fun d(value: Int) = selected.emit(value)
    }
}
