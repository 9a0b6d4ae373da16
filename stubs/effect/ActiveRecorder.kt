package effect

import android.content.ComponentCallbacks
import android.content.Context
import androidx.compose.runtime.DisposableEffectResult

/** The DisposableEffect result of ui.input.ComposeLambda cases 10/11: disposing unregisters the callbacks from the application context. */
class ActiveRecorder(@JvmField val kind: Int, private val context: Context, private val callbacks: ComponentCallbacks) :
    DisposableEffectResult {
    override fun dispose() {
        context.applicationContext.unregisterComponentCallbacks(callbacks)
    }
}
