package futureutils

/** CameraX's ListFuture under a third name. */
typealias ResourceReference = futures.CombinedFuture
