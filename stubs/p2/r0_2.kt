// Stand-in: Material 3's private clock-dial tap lambda (ClockDialNode's onTap launch) under its R8 name, not reachable
// from its public API; written from its caller in app/compose/content/Message2.kt (kind 0: the node a, the tap offset
// b). Moving the dial belongs to the time-picker state's private machinery, so the launched block does nothing.
package p2

import kotlin.coroutines.Continuation

class r0_2(private val a: u0_2, private val b: n3.a_2, completion: Continuation<*>?, private val kind: Int) :
    (Any?, Continuation<*>) -> Any? {
    override fun invoke(scope: Any?, continuation: Continuation<*>): Any? = Unit
}
