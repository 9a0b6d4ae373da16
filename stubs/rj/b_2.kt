package rj

/** A smart-card reader's reply under its R8 name: g its data, or null. */
class b_2(@JvmField val g: ByteArray?)
