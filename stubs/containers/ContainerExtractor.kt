package containers

/** media3's Extractor (media3 is not served). */
interface ContainerExtractor
