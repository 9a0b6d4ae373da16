package repository

import java.text.DateFormat

/** Where a room's shared items come from; [dateFormatter] formats an item's date (epoch millis). */
open class SharedItemsRepository(@JvmField val dateFormatter: DateFormat) {
    companion object {
        const val TAG = "SharedItemsRepository"
    }
}
