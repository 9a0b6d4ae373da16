package coil.decode

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.round

/**
 * Small lambdas merged under one R8 name, by kind. Kind 5: the text context menu's position, the
 * data provider's (first) position in the anchor's coordinates (second gives them), rounded to a
 * packed IntOffset. Kind 2: UiEffectLambda kind 0's remover, which takes the callback second out of the
 * StateHolder first.
 */
class a_2(private val kind: Int, private val first: Any?, private val second: Any?) : dm.a_2 {
    override fun a(): Any? {
        if (kind == 2) return (first as app.ui.compose2.StateHolder).list.remove(second)
        // Kind 8: WorkManager's SharedNetworkCallback removal of listener first; the last one unregisters it.
        if (kind == 8) {
            synchronized(fb.g_2.b) {
                fb.g_2.c.remove(first)
                if (fb.g_2.c.isEmpty()) {
                    bb.w_2.e().a(fb.l.a, "NetworkRequestConstraintController unregister shared callback")
                    (second as android.net.ConnectivityManager).unregisterNetworkCallback(fb.g_2.a)
                }
            }
            return Unit
        }
        val offset = (first as f2.d_2).position((second as dm.a_2).invoke() as LayoutCoordinates).round()
        return (offset.x.toLong() shl 32) or (offset.y.toLong() and 0xffffffffL)
    }
}
