package tasks

/** Google Play services Task (the result type left open). */
typealias Task = com.google.android.gms.tasks.Task<Any?>

/** Google Play services OnCompleteListener (the result type left open). */
typealias OnCompleteListener = com.google.android.gms.tasks.OnCompleteListener<Any?>

/** kotlinx.coroutines CoroutineScope under a readable name. */
typealias TaskScope = kotlinx.coroutines.CoroutineScope

/** kotlinx.coroutines CoroutineStart under a readable name. */
typealias StartMode = kotlinx.coroutines.CoroutineStart

/** Compose ui's PlatformTextInputMethodRequest (the request an input method session is started with). */
typealias Handle = androidx.compose.ui.platform.PlatformTextInputMethodRequest
