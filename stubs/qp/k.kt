package qp

/**
 * Compose foundation's LazyGridSlots under its R8 name (internal there): the cross-axis [sizes] of a lazy grid's
 * cells and their [positions] (ComposeLambdaDispatcher kind 12 builds it). R8's two extra arguments, a flag and
 * the default mask, carry nothing.
 */
@Suppress("UNUSED_PARAMETER")
class k(@JvmField val sizes: IntArray, flag: Boolean, @JvmField val positions: IntArray, mask: Int)
