package r2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Material3 PullToRefreshBox (state is a PullToRefreshState)(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content) as compiled calls pass it;
 * a is its private CircularArrowProgressIndicator(progress, color), reached through its synthetic accessor.
 */
@OptIn(ExperimentalMaterial3Api::class)
object j_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        isRefreshing: Boolean, onRefresh: () -> Any?, modifier: Modifier?, state: Any?,
        contentAlignment: Alignment?, indicator: Function3<*, *, *, *>?,
        content: Function3<BoxScope, Composer, Int, Any?>, composer: Composer, changed: Int,
    ) {
        // The caller's changed bits are dropped: this block runs with 0, and the caller's
        // indicator and content lambdas are also called with 0.
        val body: @Composable () -> Unit = {
            val refreshState = state as PullToRefreshState? ?: rememberPullToRefreshState()
            PullToRefreshBox(
                isRefreshing = isRefreshing, onRefresh = { onRefresh() }, modifier = modifier ?: Modifier, state = refreshState,
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                // Called, not cast: a Kotlin cast of the runtime's lambda to a 3-argument function type fails.
                indicator = if (indicator != null) { { (indicator as Function3<BoxScope, Composer, Int, Any?>)(this, currentComposer, 0) } } else { {
                    PullToRefreshDefaults.Indicator(modifier = Modifier.align(Alignment.TopCenter), isRefreshing = isRefreshing, state = refreshState)
                } },
                content = { content(this, currentComposer, 0) },
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /**
     * The accessor is found by reflection on first use, so if the library has no method of this
     * exact name, getMethod throws NoSuchMethodException then, not when the object loads.
     */
    private val arrowIndicator by lazy {
        Class.forName("androidx.compose.material3.pulltorefresh.PullToRefreshKt").getMethod(
            "access\$CircularArrowProgressIndicator-RPmYEkk", Class.forName("androidx.compose.material3.internal.FloatProducer"),
            Long::class.javaPrimitiveType, Composer::class.java, Int::class.javaPrimitiveType,
        )
    }

    /** CircularArrowProgressIndicator(progress, color), the color packed. */
    @JvmStatic fun a(progress: q2.h0_2, color: Long, composer: Composer, changed: Int) {
        arrowIndicator.invoke(null, progress, color, composer, changed)
    }
}
