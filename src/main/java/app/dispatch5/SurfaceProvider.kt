package app.dispatch5

import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

/** An output that gives the session its surface; onClose runs on the executor when it is closed. */
interface SurfaceProvider {
    fun obtainSurface(executor: Executor, onClose: Consumer<Any?>): Surface
}
