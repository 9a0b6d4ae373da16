package b3

/** An atomic int counter under its R8 name (get reads it). */
typealias a_2 = java.util.concurrent.atomic.AtomicInteger
