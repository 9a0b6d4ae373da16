/*
 * Packs one of three suspend actions into a callable object, chosen by kind: 0 collects snapshot
 * changes of a state, 1 animates a float value, and any other kind returns the result of
 * ProxyConfig.update. Target and payload are untyped and only cast inside invoke, so a mismatch
 * with kind fails only when it runs.
 */
package app.calendar

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import ru.ProxyConfig

class ActionContinuation(
    val kind: Int,
    val target: Any?,
    val payload: Any?,
    val enabled: Boolean,
) : suspend (CoroutineScope) -> Any? {

    /**
     * Always yields kind 2, which routes invoke to the ProxyConfig update branch.
     */
    constructor(raw: ProxyConfig, value: String, enabled: Boolean) : this(2, raw, value, enabled)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (kind) {
            0 -> {
                // Forwards snapshot changes of the state to the collector.
                val state = target as p2.s3_2
                sm.m0_2.i(snapshotFlow(StateSnapshotReader(state, 0)))
                    .collect(BooleanChangeCollector(payload as (Any?) -> Any?, enabled))
                return Unit
            }

            1 -> {
                val animatable = target as Animatable<Float, AnimationVector1D>
                // For example enabled=false animates toward 0.8f, using the spec passed as
                // payload.
                val alpha = if (enabled) 1f else 0.8f
                animatable.animateTo(alpha, payload as AnimationSpec<Float>)
                return Unit
            }

            else -> {
                val raw = target as ProxyConfig
                return ProxyConfig.update(raw, payload as String, enabled)
            }
        }
    }
}
