package containers

/** media3's Extractor. */
typealias ContainerExtractor = androidx.media3.extractor.Extractor
