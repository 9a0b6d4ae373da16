/*
 * Wraps a Throwable in a CapacityUtil built with Int.MAX_VALUE.
 */
package app.flow

class FinalFailure(val exception: Throwable) : CapacityUtil(Int.MAX_VALUE)
