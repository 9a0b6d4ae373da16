package f4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/** Compose's popup content wrapper under its R8 name (kind 5): draws the latest content held in [content]. */
class b0_2(private val kind: Int, private val content: State<*>) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content.value as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }
}
