package futureutils

/** CameraX's Futures.nonCancellationPropagating under an invented name. */
object FutureUtils {
    @JvmStatic
    fun wrap(input: com.google.common.util.concurrent.ListenableFuture<*>) = futures.FutureChains.shielded(input)
}
