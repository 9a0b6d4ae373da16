package platform

import android.content.Context
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.platform.LocalContext

/** Compose UI's Android composition locals. */
object AndroidLocals {
    @JvmStatic
    val localContext: ProvidableCompositionLocal<Context> get() = LocalContext
}
