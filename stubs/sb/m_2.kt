package sb

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Coil AsyncImage(model, contentDescription, modifier, contentScale) as compiled calls pass it (mask bits in AsyncImage's order, 6 being contentScale). */
object m_2 {
    /**
     * changed is ignored: the body always runs with 0, and other AsyncImage parameters keep their
     * defaults.
     */
    @JvmStatic fun b(
        model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?,
        composer: Composer, changed: Int, mask: Int,
    ) {
        val body: @Composable () -> Unit = {
            AsyncImage(
                model = model, contentDescription = contentDescription,
                modifier = if (mask and 4 == 0 && modifier != null) modifier else Modifier,
                contentScale = if (mask and 64 == 0 && contentScale != null) contentScale else ContentScale.Fit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
