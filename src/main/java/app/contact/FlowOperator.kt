// Uses kotlinx.coroutines flow internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.contact

import app.filesystem.RetryPolicy
import app.sync.StateCollector
import app.sync2.SyncAdapter
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector

/**
 * Chooses a flow operator by kind and casts block and delegate to whatever that kind expects.
 */
internal class FlowOperator(
	private val kind: Int,
	private val block: Any,
	private val delegate: Any
) : Flow<Any?> {

	override suspend fun collect(collector: FlowCollector<Any?>) {
		when (kind) {
			0 -> {
				val flow = block as Flow<Any?>
				val stateFn = delegate as SyncAdapter
				flow.collect(
					StateCollector(
						2, collector,
						stateFn
					)
				)
			}

			// Emits from block through a SafeCollector first, then collects the delegate flow into
			// the same collector.
			1 -> {
				val scope = SafeCollector(collector, coroutineContext)
				try {
					(block as suspend FlowCollector<Any?>.() -> Unit).invoke(scope)
				} finally {
					// Runs in finally so the wrapper's intercepted continuation is released even
					// if block throws.
					scope.releaseIntercepted()
				}
				(delegate as Flow<Any?>).collect(collector)
			}

			// Re-collects while the policy agrees, passing the retry count. For example, two
			// failures then success calls shouldRetry with 0 and then 1.
			2 -> {
				val flow = block as Flow<Any?>
				val policy = delegate as RetryPolicy
				var attempt = 0L
				var cause: Throwable? = flow.catchImpl(collector)
				while (cause != null) {
					if (policy.shouldRetry(collector, cause, attempt)) {
						attempt++
						cause = flow.catchImpl(collector)
					} else {
						throw cause
					}
				}
			}

			else -> {
				val take = block as FlowOperator
				val limitedCollector =
					StateCollector(10, delegate, collector)
				try {
					take.collect(limitedCollector)
				} catch (e: AbortFlowException) {
					// Only an abort raised by this collector ends collection quietly, and a
					// cancelled context still throws.
					if (e.owner !== limitedCollector) throw e
					coroutineContext.ensureActive()
				}
			}
		}
	}
}
