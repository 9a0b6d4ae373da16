/*
 * Three-argument callback chosen by kind. Kind 0 materializes the captured Modifier with the
 * incoming composer and records it, with that composer's T hash, on the composer found in p1.
 * Other kinds measure p2 and lay it out at the measured size with a ContentTransform placement
 * block.
 */
package app.compose

import androidx.compose.animation.ContentTransform
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda

class NodeModifierLambda(val kind: Int, val data: Any?) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (this.kind){
            0 -> {
                val target = (p1 as t2.z1_2).a
                val composer = p2 as Composer
                (p3 as Number).toInt()
                // The hash and materialization use p2's composer, while d0, both q_2 calls and
                // p(false) go to target, with d0 before and p(false) after the two q_2 calls.
                val hashCode = (composer as t2.p_2).T.hashCode()
                val materialized = h3.a_2.c(composer, this.data as Modifier)
                val impl = target as t2.p_2
                impl.d0(509942095)
                t2.q_2.G(impl, materialized, h4.g_2.d)
                t2.q_2.y(impl, hashCode, h4.g_2.g)
                impl.p(false)
            }
            else -> {
                val scope = p1 as LayoutScope
                // p3's a supplies the constraints; the layout takes the placeable's width and
                // height and passes no alignment lines.
                val placeable = (p2 as MeasurableNode).measure((p3 as e5.a_2).a)
                val width = placeable.width
                val height = placeable.height
                val block = b4.d0_2(4, placeable, this.data as ContentTransform)
                return scope.layout(width, height, emptyMap<Any?, Any?>(), block)
            }
        }
        return Unit
    }

}
