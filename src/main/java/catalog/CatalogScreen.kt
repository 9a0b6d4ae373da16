package catalog

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth.AuthSession
import kotlinx.coroutines.flow.update
import runtime.composeWith

/*
 * The catalog list of app.ui.compose2.ScreenLambda kind 10, its only user (nothing in the sources builds that
 * kind): the items of the selected catalog grouped by category, opened through CatalogViewModel.
 */

/** Kind 10's state: the catalog's [items], its [info] and the item shown in full ([detail]; null shows the list). */
data class CatalogUiState(val items: List<CatalogItem> = emptyList(), val info: CatalogInfo? = null, val detail: CatalogItem? = null)

/** The catalog's settings for this user. */
data class CatalogInfo(val editable: Boolean)

/** An item of the catalog, listed under its [category]. */
data class CatalogItem(val id: String, val name: String, val category: CatalogCategory)

/** The groups the items are listed under, in this order (no source names them). */
enum class CatalogCategory

/** Orders the items of a group by name, ignoring case. */
class CatalogItemComparator : Comparator<CatalogItem> {
    override fun compare(a: CatalogItem, b: CatalogItem) = a.name.compareTo(b.name, ignoreCase = true)
}

/** The list's action (kind 3): leaves the selected catalog. */
class CatalogAction(private val viewModel: CatalogViewModel, private val kind: Int) : () -> Unit {
    override fun invoke() = viewModel.state.update { it.copy(selected = null, selectedId = null, entries = emptyList()) }
}

/** Opens an item (a [CatalogItem]): selects it and loads its entries with [session]'s account. */
class CatalogNavigation(private val viewModel: CatalogViewModel, private val session: AuthSession, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        val id = (item as CatalogItem).id
        viewModel.state.update { it.copy(selectedId = id) }
        viewModel.loadEntries(session, id)
    }
}

object CatalogScreen {
    /** The [title] with the action's button, then each non-empty group's items; a tap on one calls [onNavigate]. */
    @JvmStatic
    fun content(
        title: String, editable: Boolean, grouped: Map<CatalogCategory, List<CatalogItem>>, hasItems: Boolean,
        onAction: () -> Unit, onNavigate: (Any?) -> Unit, modifier: Modifier, composer: Composer, changed: Int,
    ) = composeWith(composer) {
        Column(modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onAction) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) }
                Text(title)
            }
            if (hasItems) LazyColumn {
                grouped.values.forEach { group ->
                    items(group) { item ->
                        Text(item.name, Modifier.fillMaxWidth().clickable { onNavigate(item) }.padding(16.dp))
                    }
                }
            }
        }
    }
}
