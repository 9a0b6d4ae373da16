package h5

import androidx.compose.runtime.Composer
import app.ui.PopupHost

/** Restarts the popup host (PopupHost) with the arguments of its last run. */
class k(
    private val onDismissRequest: () -> Unit,
    private val properties: i5.w_2?,
    private val content: b3.j_2,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        PopupHost(onDismissRequest, properties, content, composer, t2.q_2.J(changed or 1), defaults)
}
