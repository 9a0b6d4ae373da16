package gestures

/** Compose lazy layouts' content type lookup under an invented name: the reuse key of an item. */
fun interface KeySelector {
    fun keyOf(item: Any?): Any?
}

/** Compose foundation's DeltaThresholdForScrollAnimation (1.dp): smaller scroll deltas are not animated. */
const val OFFSET_THRESHOLD = 1f
