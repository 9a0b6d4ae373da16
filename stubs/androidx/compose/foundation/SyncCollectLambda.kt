package androidx.compose.foundation

import kotlin.coroutines.Continuation

/** A clickable node's onPress block as foundation compiles it (stand-in: holds its node). */
class SyncCollectLambda(@JvmField val factory: SyncLambdaFactory, completion: Continuation<*>?)
