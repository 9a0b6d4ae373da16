package utils

/** Waveform helpers for voice messages. */
object Waveforms {
    /** levels reduced to count values, each the mean of its share of levels, scaled so the highest is 1. */
    @JvmStatic
    fun resample(levels: FloatArray, count: Int): FloatArray {
        if (levels.isEmpty()) return FloatArray(count)
        val result = FloatArray(count) { i ->
            val from = i * levels.size / count
            val to = maxOf(from + 1, (i + 1) * levels.size / count)
            levels.copyOfRange(from, to).average().toFloat()
        }
        val max = result.maxOrNull() ?: 0f
        if (max > 0f) for (i in result.indices) result[i] /= max
        return result
    }
}
