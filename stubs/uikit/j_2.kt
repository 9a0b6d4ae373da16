package uikit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.SearchContactsEmptyState

/** Restarts the contacts search field (SearchContactsEmptyState, kind 1) with the arguments of its last run. */
class j_2(
    private val serverUrl: String,
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val modifier: Modifier,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        SearchContactsEmptyState(serverUrl, query, onQueryChange, modifier, composer, t2.q_2.J(changed or 1))
}
