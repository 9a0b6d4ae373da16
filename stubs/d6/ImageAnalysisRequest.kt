package d6

/** androidx.core's Consumer under an invented name. */
typealias ImageAnalysisRequest = androidx.core.util.Consumer<Any?>
