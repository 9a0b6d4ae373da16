package app.compose.content

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** Compose material3 MaterialTheme(content) with the caller's Composer. */
object p7_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun a(content: b3.j_2, composer: Composer, changed: Int) {
        // No scheme, shapes or typography are passed, so outer theme values stay.
        val body: @Composable () -> Unit = { MaterialTheme(content = content as @Composable () -> Unit) }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
