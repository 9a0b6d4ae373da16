package app.images

/**
 * Coil's ComponentRegistry as its five lists: interceptors, mappers, keyers and fetcher factories
 * (each a Pair with the data class), decoder factories.
 */
class ComponentSet(
    val interceptors: List<Any>,
    val mappers: List<Any>,
    val keyers: List<Any>,
    val fetcherFactories: List<Any>,
    val decoderFactories: List<Any>
)
