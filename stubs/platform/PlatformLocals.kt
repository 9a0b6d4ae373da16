package platform

import android.content.res.Resources
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext

/** Compose UI's platform composition locals (LocalResources is not in Compose 1.7: it reads the context's). */
object PlatformLocals {
    @JvmField
    val localResources = ResourcesLocal

    object ResourcesLocal {
        /** The composition's resources; read again when the configuration changes. */
        val current: Resources
            @Composable
            @ReadOnlyComposable
            get() {
                LocalConfiguration.current
                return LocalContext.current.resources
            }
    }
}
