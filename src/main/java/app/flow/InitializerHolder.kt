/*
 * Groups a function, channel, optional outcome and context for later use.
 */
package app.flow

class InitializerHolder(
    function: suspend (Any?) -> Any?,
    val channel: pm.q_2,
    val outcome: CapacityUtil?,
    val context: tl.h_2
) {
    /**
     * The cast throws ClassCastException at construction unless function is a vl.i_2.
     */
    val action: vl.i_2 = function as vl.i_2
}
