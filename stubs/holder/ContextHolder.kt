package holder

import reference.ContextRef

/** Stand-in: the holder DispatchLambda kind 24 makes over a [ContextRef]. */
class ContextHolder(@JvmField val kind: Int, @JvmField val ref: ContextRef)
