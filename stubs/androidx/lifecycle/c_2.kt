package androidx.lifecycle

import kotlin.coroutines.Continuation
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.trackers.ConstraintTracker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay

/**
 * Suspend actions merged by kind. Kind 10 is the voice recorder's action on each recording state
 * (b_2 kind 4), which nothing in the tree describes: it is not written, and nothing starts b_2 kind 4.
 * Kind 11 is WorkManager's NetworkRequestConstraintController wait: with no network callback within the
 * controller's timeout, the producer (extra) hears that the constraint is not met. Kind 12 loads the invitations
 * of a user (extra) in the invitations view model (target). Kind 14 is
 * WorkManager's BaseConstraintController.track (target the controller, the producer the flow's scope).
 */
@Suppress("UNUSED_PARAMETER")
class c_2(private val kind: Int, private val target: Any?, completion: Continuation<*>?) : suspend (Any?) -> Unit {
    private var extra: Any? = null

    constructor(target: Any?, extra: Any?, completion: Continuation<*>?, kind: Int) : this(kind, target, completion) {
        this.extra = extra
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Unit = when (kind) {
        11 -> {
            val timeout = (target as fb.d_2).b
            delay(timeout)
            bb.w_2.e().a(
                fb.l.a,
                "NetworkRequestConstraintController didn't receive neither onCapabilitiesChanged/onLost callback, " +
                    "sending `ConstraintsNotMet` after $timeout ms",
            )
            (extra as ProducerScope<Any?>).trySend(fb.b_2(7))
            Unit
        }
        12 -> (target as app.invitation.InvitationViewModel).load(extra as users.ConversationUser)
        14 -> {
            val controller = target as constraints.BaseConstraintController
            val producer = value as ProducerScope<Any?>
            val tracker = controller.tracker as ConstraintTracker<Any?>
            val listener = object : ConstraintListener<Any?> {
                override fun onConstraintChanged(newValue: Any?) {
                    producer.trySend(
                        if (controller.isConstrained(newValue!!)) ConstraintsState.ConstraintsNotMet(controller.schedulerLimit)
                        else ConstraintsState.ConstraintsMet,
                    )
                }
            }
            tracker.addListener(listener)
            producer.awaitClose { tracker.removeListener(listener) }
        }
        else -> throw IllegalStateException("kind $kind is not written")
    }
}
