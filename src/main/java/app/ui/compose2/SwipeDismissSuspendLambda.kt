package app.ui.compose2

import androidx.compose.ui.input.pointer.PointerInputScope
import app.settings.i1_2
import app.settings.j1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.isActive

internal suspend fun PointerInputScope.swipeDismissFling(fraction: Float, onDismiss: () -> Any?) {
    val size = (this as b4.t0_2).x0
    // The width is stored in the upper 32 bits of the packed size.
    val fullWidth = (size shr 32).toInt()
    // Example: fraction 0.24 and width 1000 give sink 760 and width 140; fraction 1.0 gives sink
    // 0.
    val sink: Float = (1f - fraction) * fullWidth
    val width: Float = fullWidth * 0.14f
    m1.l.k(this, SwipeDismissDrag(sink, width, onDismiss, null))
}

/** Runs a frame callback for [state] on every frame while [scope] is active. */
suspend fun awaitFramesWhileActive(scope: CoroutineScope, state: j1_2) {
    // The scale is read once, so every frame callback gets the same value.
    val scale = i1.d_2.o(scope.coroutineContext)
    // Runs until the scope is cancelled.
    while (scope.isActive) {
        t2.q_2.x(currentCoroutineContext()).b(i1_2(state, scale))
    }
}

/** Animates the animatable held by [target] to [value] using [spec]. */
suspend fun animateToTarget(target: b4.z_2, value: Float, spec: i1.j_2) {
    val animatable = target.c as i1.c_2
    animatable.c(value, spec)
}
