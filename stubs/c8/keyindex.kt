@file:JvmName("KeyIndexMaps")

package c8

/**
 * Compose foundation's NearestRangeKeyIndexMap (internal there) as its R8-named constructor is called: the key map
 * of the lazy items of [content] in [range]. A stand-in holding the two; nothing in the tree reads keys from it.
 */
fun g1_2(range: jm.d_2, content: Any?): NearestRangeKeyIndexMap = NearestRangeKeyIndexMap(range, content)

class NearestRangeKeyIndexMap(@JvmField val range: jm.d_2, @JvmField val content: Any?)
