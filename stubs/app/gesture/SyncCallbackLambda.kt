package app.gesture

import androidx.compose.foundation.SyncLambdaFactory

/** A clickable node's tap callbacks (kind 0 long press, 1 tap) as foundation compiles them (stand-in: holds its node). */
class SyncCallbackLambda(@JvmField val factory: SyncLambdaFactory, @JvmField val kind: Int)
