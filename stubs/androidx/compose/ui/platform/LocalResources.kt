package androidx.compose.ui.platform

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/** Compose 1.8's LocalResources (Compose 1.7 is served): the resources of the current LocalContext. */
object LocalResources {
    val current: Resources
        @Composable
        @ReadOnlyComposable
        get() = LocalContext.current.resources
}
