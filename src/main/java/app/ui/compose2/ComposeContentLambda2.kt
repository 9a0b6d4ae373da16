/*
 * Wraps a b3.j_2 content so it can run as a function of (Composer, changed), with kind choosing
 * the body. Kinds 0 and 3 call content.b directly unless their check on changed says to skip, in
 * which case they call W() instead. The other kinds hand content to another composable together
 * with a fixed changed argument.
 */
package app.ui.compose2

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.content.p7_2
import q1.h2_2
import q1.u1_2
import t2.ComposerImpl

/** Composable content lambdas that share one class; [kind] selects the body. */
class ComposeContentLambda2(
    val content: b3.j_2,
    val kind: Int
) : Function2<Composer, Int, Unit> {

    /**
     * The extra argument is dropped; only content and kind are kept.
     */
    constructor(content: b3.j_2, extra: Int, kind: Int) : this(content, kind)

    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Skipping needs the low two bits of changed to equal 2 and F() to return true;
                // otherwise the body runs.
                if ((changed and 3) == 2) {
                    val composerImpl = composer as ComposerImpl
                    if (composerImpl.F()) {
                        composerImpl.W()
                        return
                    }
                }
                val modifier: Modifier = PromoComposables.withBorder(composer, u1_2.c)
                val colors = h2_2.w
                content.b(q1.d_2.E(modifier, q1.c_2.e(composer).e), composer, 0)
            }
            1 -> TextStyleDefaults.defaultLabel(content, composer, t2.q_2.J(7))
            2 -> p7_2.a(content, composer, t2.q_2.J(55))
            3 -> {
                val composerImpl = composer as ComposerImpl
                if (composerImpl.T(changed and 1, (changed and 3) != 2)) {
                    content.b(q1.m0_2.a, composerImpl, 6)
                } else {
                    composerImpl.W()
                }
            }
            4 -> tq.b_2.d(content, composer, t2.q_2.J(7))
            else -> u1.l.c(content, composer, t2.q_2.J(7))
        }
    }
}
