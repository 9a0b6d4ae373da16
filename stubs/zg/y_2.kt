package zg

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * The native-library loader's logger under its R8 name: z formats the message and logs it at verbose level.
 * X is the pending-work counter (an AtomicInteger) that app.session2.ActionRunner kind 7 reads.
 * Merged under the same name, a draw scope's DrawContext (an anonymous class in ui-graphics): l() its canvas.
 */
class y_2() {
    @JvmField var X: Any? = null

    private var drawContext: DrawContext? = null

    constructor(drawContext: DrawContext) : this() {
        this.drawContext = drawContext
    }

    fun l(): Canvas = drawContext!!.canvas

    companion object {
        @JvmStatic
        fun z(format: String, vararg args: Any?) {
            android.util.Log.v("y_2", String.format(format, *args))
        }
    }
}
