/*
 * Re-runs one of two rows with its captured arguments; any kind other than 10 runs ContactRow.
 */
package cu

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.contact.ContactItem
import app.ui.ContactRow
import app.ui.LabeledTextBlock

/** Restarts a contacts-screen row with the arguments of its last run: kind 10 LabeledTextBlock, kind 11 ContactRow. */
class s_2(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val changed: Int,
    private val kind: Int,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) {
        if (kind == 10) {
            LabeledTextBlock(first as String, second as String, third as (String) -> Unit, composer, t2.q_2.J(changed or 1))
        } else {
            ContactRow(first as ContactItem, second as Modifier, third as (() -> Unit)?, composer, t2.q_2.J(changed or 1))
        }
    }
}
