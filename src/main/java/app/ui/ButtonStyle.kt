/*
 * Builds the contacts screen's top panels for callers that pass a Composer by hand: InputPanel
 * while searching, ItemsPanel otherwise. Neither panel keeps state, so switching between them is
 * up to the owners of the callbacks. Both go through draw, which runs the composable block as a
 * plain function of the composer.
 */
package app.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.functions.Action
import app.functions.ValueCallback2

/** The talk contacts screen's top panels, for compiled callers (ComposeSwitchLambda's contacts kind). */
object ButtonStyle {
    /** The clear-query button's icon (app.files.SectionListContent's search row). */
    @JvmField
    val e: @Composable () -> Unit = { Icon(Icons.Filled.Close, "Очистить") }

    /**
     * Casts the composable block to its compiled form, a function of Composer and a changed flag,
     * and calls it at once with a fixed flag of 1.
     */
    @Suppress("UNCHECKED_CAST")
    private fun draw(composer: Composer, content: @Composable () -> Unit) = (content as (Composer, Int) -> Unit)(composer, 1)

    /** Search mode: the query field (each edit to onValueChange, the keyboard's search to onSearch), close leaves search. */
    @JvmStatic
    fun InputPanel(
        value: String, onValueChange: ValueCallback2, onClose: Action, enabled: Boolean, loading: Boolean,
        onSearch: ValueCallback2, composer: Composer, changed: Int
    ) = draw(composer) {
        Column(Modifier.fillMaxWidth()) {
            // The field never keeps text of its own, so an edit appears only after the caller
            // passes it back as value. The keyboard's search key sends the value currently shown
            // to onSearch.
            TextField(
                value, { onValueChange.invoke(it) }, Modifier.fillMaxWidth().padding(8.dp), enabled = enabled, singleLine = true,
                placeholder = { Text("Поиск") },
                trailingIcon = { IconButton({ onClose.invoke() }) { Icon(Icons.Filled.Close, "Закрыть") } },
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onSearch.invoke(value) })
            )
            // The progress bar is added under the field only while loading, so the panel is taller
            // during a search.
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }

    /** Normal mode: the title and a search button that opens search mode. */
    @JvmStatic
    fun ItemsPanel(loading: Boolean, items: List<*>, onSearch: Action, composer: Composer, changed: Int) = draw(composer) {
        Column(Modifier.fillMaxWidth()) {
            // The title's weight of 1 lets it take all the width the search button leaves.
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text("Контакты", Modifier.weight(1f))
                // The button only reports the tap; entering search mode is up to onSearch's owner.
                IconButton({ onSearch.invoke() }) { Icon(Icons.Filled.Search, "Поиск") }
            }
            // The bar appears under the title row only while loading, as in InputPanel.
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
        }
    }
}
