package futures

import async.CancellableFuture

/** CameraX's AsyncFunction from any input to a future. */
typealias AsyncTransform = AsyncFunction<Any?, CancellableFuture>

/** CameraX's Futures under a second name. */
typealias FutureHelpers = Futures
