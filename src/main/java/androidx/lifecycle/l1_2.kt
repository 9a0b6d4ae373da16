package androidx.lifecycle

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.calendar.CalendarViewModel
import app.calendar.SessionActionJob
import app.db.Contact
import app.db.SyncRepository
import contactsdb.ContactsDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A database step run on a connection, or an activity result; [kind] picks it. Kind 1 inserts the
 * contacts [second] through SyncRepository [first]'s adapter, kind 2 the contact [second] through the
 * contacts DAO [first]. Kind 23 is the calendar's ICS import result: the
 * picked file (null when cancelled) is read as text with the Context [first] and imported into the
 * account of the CalendarViewModel [second] (SessionActionJob kind 0).
 */
class l1_2(val kind: Int, val first: Any?, val second: Any?) : (Any?) -> Any? {
    override fun invoke(connection: Any?): Any? = when (kind) {
        1 -> (first as SyncRepository).cache.insert(connection as ka.a_2, second as List<*>)
        2 -> (first as ContactsDao).insert(connection as ka.a_2, listOf(second as Contact))
        23 -> importIcs(connection as Uri?)
        else -> throw IllegalArgumentException("No database step of kind $kind")
    }

    private fun importIcs(uri: Uri?) {
        val context = first as Context
        val viewModel = second as CalendarViewModel
        val account = viewModel.selectedAccount ?: return
        if (uri == null) return
        val resolver = context.contentResolver
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val read = runCatching { resolver.openInputStream(uri)!!.use { String(it.readBytes(), Charsets.UTF_8) } }
            val ics = read.getOrElse { e ->
                viewModel.uiState.value = viewModel.uiState.value.copy(error = e.message ?: "Не удалось прочитать файл")
                return@launch
            }
            val name = runCatching {
                resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
            }.getOrNull() ?: uri.lastPathSegment ?: "calendar.ics"
            @Suppress("UNCHECKED_CAST")
            (SessionActionJob(viewModel as Any?, account as Any?, ics as java.io.Serializable?, name as Any?, null, 0) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
