package androidx.compose.foundation

/** Foundation's combined-clickable node (internal; stand-in type): whether it is enabled and its long-press callback. */
class SyncLambdaFactory(@JvmField val enabled: Boolean, @JvmField val longPressCallback: (() -> Unit)?)
