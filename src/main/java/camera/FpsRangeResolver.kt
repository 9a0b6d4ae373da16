/*
 * Reports which high-speed frame-rate ranges an output configuration can use, reading them from
 * the StreamConfigurationMap held inside the characteristics object. getSupportedFpsRanges accepts
 * one or two surfaces of identical size and fetches that size's ranges through
 * getHighSpeedFpsRanges. For two surfaces it keeps only fixed ranges.
 */
package camera

import android.hardware.camera2.params.StreamConfigurationMap
import android.util.Range
import android.util.Size
import x.k

class FpsRangeResolver(private val characteristics: k) {

    /**
     * Each map lookup runs once, on first access.
     */
    private val fpsRanges by lazy {
        ((characteristics.c().X as r6.a0_2).X as StreamConfigurationMap).highSpeedVideoFpsRanges
    }
    private val modes by lazy {
        ((characteristics.c().X as r6.a0_2).X as StreamConfigurationMap).outputFormats
    }
    private val sizes by lazy {
        ((characteristics.c().X as r6.a0_2).X as StreamConfigurationMap).highSpeedVideoSizes
    }

    /**
     * For example, [1280x720, 1280x720] with ranges [30,120] and [120,120] returns only [120,120].
     * Three sizes, sizes that differ, or a size with no ranges all return null.
     */
    fun getSupportedFpsRanges(surfaceSizes: List<Size>): Array<Range<Int>>? {
        val sizeCount = surfaceSizes.size
        if (sizeCount != 1 && sizeCount != 2) {
            return null
        }
        if (surfaceSizes.distinct().size != 1) {
            return null
        }
        val size = surfaceSizes.get(0)
        val ranges = getHighSpeedFpsRanges(size)
        if (ranges.isEmpty()) {
            return null
        }
        // Two surfaces of the same size only support fixed frame rates
        val filteredRanges = if (surfaceSizes.size == 2) {
            ranges.filter { it.lower == it.upper }
        } else {
            ranges
        }
        val result = filteredRanges.toTypedArray()
        return result
    }

    fun getHighSpeedFpsRanges(size: Size): List<Range<Int>> {
        // runCatching turns any exception, such as the IllegalArgumentException thrown for a size
        // that is not high-speed, into an empty list.
        val result = runCatching {
            val original = (characteristics.c().X as r6.a0_2).X
            val config = original as StreamConfigurationMap
            val ranges: Array<Range<Int>> = config.getHighSpeedVideoFpsRangesFor(size)
            ranges
        }
        val getOrNull = result.getOrNull()
        val getOrNull2 = getOrNull?.toList() ?: emptyList()
        return getOrNull2
    }

    companion object {
        private val FPS_120_RANGE: Range<Int> = Range(120, 120)

        /**
         * Keeps the entries of the first list that appear in every other list, in the first list's
         * order. An empty input gives an empty list.
         */
        private fun intersectLists(lists: List<List<Range<Int>>>): List<Range<Int>> {
            if (lists.isEmpty()) {
                return emptyList()
            }

            val result = lists.first().toMutableList()
            for (i in lists.drop(1)) {
                result.retainAll(i)
            }

            return result
        }
    }
}
