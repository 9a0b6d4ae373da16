/*
 * Runs one SheetState suspend call picked by selector: 1 or 3 expand, 2 or 5 partialExpand, 4 or 6
 * hide, any other value show.
 */
package app.compose.content

import androidx.compose.material3.SheetState

class SuspendingAction(private val state: SheetState, private val selector: Int) {

    suspend fun run() {
        when (selector) {
            1, 3 -> state.expand()
            2, 5 -> state.partialExpand()
            4, 6 -> state.hide()
            else -> state.show()
        }

    }

}
