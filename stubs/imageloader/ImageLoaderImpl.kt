package imageloader

/**
 * Stand-in for Coil's RealImageLoader (internal to coil-base): the loader a network observer
 * reports to. [logger] is Coil's optional Logger; null means nothing is logged.
 */
class ImageLoaderImpl(@JvmField val logger: Any? = null)
