package app.chat.pinned

/**
 * Compose foundation's detectTapGestures gesture loop (its private awaitEachGesture block) under its R8 name: the
 * library's own lambda, built by reflection with the caller's scope, callbacks and press scope.
 */
fun k3_2(scope: Any?, onPress: Any?, onDoubleTap: Any?, onLongPress: Any?, onTap: Any?, pressScope: Any?, completion: Any?): Any =
    tapGestureLoop.newInstance(scope, onPress, onLongPress, onDoubleTap, onTap, pressScope, completion)

private val tapGestureLoop by lazy {
    Class.forName("androidx.compose.foundation.gestures.TapGestureDetectorKt\$detectTapGestures\$2\$1")
        .declaredConstructors.single().apply { isAccessible = true }
}
