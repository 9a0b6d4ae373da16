// ZXing's result point and the alignment pattern search of its QR detector under their R8 names, written from their
// caller talk.callbacks.CallAndPreviewHandler (the detector's alignment search).
package zh

import com.google.zxing.ResultPoint

/** ZXing ResultPoint: a its x, b its y. */
open class c_2(@JvmField val a: Float, @JvmField val b: Float) : ResultPoint(a, b)

/** ZXing AlignmentPattern (final there): a point with its estimated module size. */
class a_2(x: Float, y: Float, @JvmField val estimatedModuleSize: Float) : c_2(x, y)

/**
 * Stand-in: ZXing's package-private AlignmentPatternFinder, not reachable from its public API. The region is c, d (its
 * left and top), e, f (its width and height); b the centers found so far. a(stateCount) checks a scanned
 * black-white-black run against the module size, b(y, j, stateCount) confirms a center there: this stand-in confirms
 * none, so the caller's search ends without an alignment pattern (the detector then goes on without one).
 */
class b_2(
    @JvmField val image: hh.b_2,
    @JvmField val c: Int,
    @JvmField val d: Int,
    @JvmField val e: Int,
    @JvmField val f: Int,
    @JvmField val moduleSize: Float,
) {
    @JvmField val b = ArrayList<a_2>()

    fun a(stateCount: IntArray): Boolean = false

    fun b(y: Int, j: Int, stateCount: IntArray): a_2? = null
}
