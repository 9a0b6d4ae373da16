package uikit

import androidx.compose.runtime.Composer
import app.ui.AddContactSheet

/** Restarts the add-contact sheet (AddContactSheet) with the arguments of its last run. */
class d0_2(
    private val visible: Boolean,
    private val query: String?,
    private val onDismiss: () -> Unit,
    private val content: Function3<*, *, *, *>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        AddContactSheet(visible, query, onDismiss, content, composer, t2.q_2.J(changed or 1))
}
