package fv

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.auth.AuthSession
import app.ui.ContactDetailScreen

/** Restarts the contacts screen (ContactDetailScreen) with the arguments of its last run. */
class m_2(
    private val account: AuthSession,
    private val modifier: Modifier,
    private val reloadKey: Int,
    private val onBack: () -> Unit,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        ContactDetailScreen(account, modifier, reloadKey, onBack, composer, t2.q_2.J(changed or 1))
}
