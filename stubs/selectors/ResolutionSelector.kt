package selectors

import android.util.Size

/** CameraX's ResolutionSelector (stand-in: CameraX is not served): the strategy choosing a use case's output size. */
class ResolutionSelector(@JvmField val resolutionStrategy: ResolutionStrategy?)

/**
 * CameraX's ResolutionStrategy: a bound size and the fallback rule used when it is absent
 * (0 none, 1 closest higher then lower, 2 closest higher, 3 closest lower then higher, 4 closest
 * lower). [HIGHEST_AVAILABLE] has no bound.
 */
class ResolutionStrategy(private val bound: Size?, @JvmField val fallbackRule: Int) {
    val boundSize: Size get() = bound ?: throw IllegalStateException("HIGHEST_AVAILABLE has no bound size")

    companion object {
        @JvmField
        val HIGHEST_AVAILABLE = ResolutionStrategy(null, 0)
    }
}
