@file:JvmName("ProvideLocals")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package i4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.ProvideAndroidCompositionLocals

/** ProvideAndroidCompositionLocals (Compose UI, internal there) run with the caller's composer. */
@Suppress("UNCHECKED_CAST")
fun provideAndroidCompositionLocals(owner: v_2, content: Function2<*, *, *>, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = {
        ProvideAndroidCompositionLocals(owner as AndroidComposeView, content as @Composable () -> Unit)
    }
    (body as Function2<Composer, Int, Unit>).invoke(composer, changed)
}
