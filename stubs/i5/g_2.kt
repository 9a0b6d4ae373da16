package i5

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.ui.LayoutContainer

/** Restarts the layout container (LayoutContainer) with the arguments of its last run. */
class g_2(
    private val modifier: Modifier,
    private val content: Function2<*, *, *>,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) =
        LayoutContainer(modifier, content, composer, t2.q_2.J(changed or 1))
}
