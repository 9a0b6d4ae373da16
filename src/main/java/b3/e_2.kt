package b3

import androidx.compose.runtime.Composer
import app.ui.ProvideLocalContent
import app.ui5.ComposablesKt

/**
 * The first commit's app.dispatch.ComposableLambda under its R8 name (restart lambdas by kind).
 * Kind 3: the restart of ComposablesKt.loadImage(source, data, action); kind 6: of ChatUiKt's ProvideLocalContent(modifier, local, content).
 */
class e_2(val first: Any?, val second: Any?, val third: Any?, val changed: Int, val kind: Int) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, force: Int) = when (kind) {
        6 -> ProvideLocalContent(first as androidx.compose.ui.Modifier, second as t2.l1_2<Any?>, third as j_2, composer, t2.q_2.J(changed or 1))
        else -> ComposablesKt.loadImage(first as b2.g_2, second as f2.d_2, third as dm.a_2, composer, t2.q_2.J(changed or 1))
    }
}
