/*
 * Emits one list row per FileItem and filters keystrokes in a digit-only date field. build passes
 * shared state holders down to each ResultRow. onQueryChanged updates resultState, parses the text
 * with dateSource, stores the formatted result in query and reports epoch milliseconds or null
 * through onResult.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_PARAMETER_TYPE")

package app.files

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.internal.CalendarModel
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.auth.AuthSession
import java.util.Locale

class ResultListBuilder(private val items: List<FileItem>, private val repository: AuthSession, private val viewModel: FilesViewModel, private val onResult: ValueCallback2, private val query: MutableState<String>, private val resultState: MutableState<TextFieldValue>, private val stateHolder: MutableState<String>) {
    fun build(scope: LazyListScope) {
        // Rows are keyed by relativePath, so each path must appear once in items, as Compose lazy
        // lists reject duplicate keys.
        scope.items(items, key = { it.relativePath }) { item ->
            ResultRow(
                item = item,
                storage = repository,
                viewModel = viewModel,
                onResult = onResult,
                query = query,
                resultState = resultState,
                onOpenFile = stateHolder,
            )
        }
    }

    fun onQueryChanged(draft: TextFieldValue, prefix: String, dateSource: CalendarModel, locale: Locale, formatter: p2.m1_2) {
        val text = draft.annotatedString.text
        // Drafts containing non-digits or longer than prefix are ignored entirely, so the field
        // keeps its previous value.
        if (text.length <= prefix.length && text.all { it.isDigit() }) {
            resultState.value = draft
            val trimmed = text.trim()
            // With an 8-character prefix, a draft like "1234" is still incomplete, so query is
            // cleared and onResult receives null.
            if (trimmed.isEmpty() || trimmed.length < prefix.length) {
                query.value = ""
                onResult(null)
                return
            }
            val t = dateSource.parse(trimmed, prefix, locale)
            query.value = formatter.a(t, locale)
            // Milliseconds are reported only when parsing gave a value and the formatter returned
            // an empty string. Otherwise onResult receives null.
            onResult(if (query.value.isEmpty() && t != null) t.utcTimeMillis else null)
        }
    }
}
