/*
 * Base for tracker-backed constraint controllers: subclasses supply a scheduler limit and a
 * constrained test, and track returns a callback stream built around this controller.
 */
package constraints

import streams.Stream
import streams.Streams
import trackers.ConstraintTracker
import app.core2.Constraints

abstract class BaseConstraintController(val tracker: ConstraintTracker) :
    ConstraintController {
    abstract val schedulerLimit: Int

    abstract fun isConstrained(state: Any): Boolean

    final override fun track(options: Constraints): Stream {
        return Streams.callbackStream(androidx.lifecycle.c_2(14, this, null))
    }

}
