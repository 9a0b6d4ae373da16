package r2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** Material3 PullToRefreshBox (state is a PullToRefreshState)(isRefreshing, onRefresh, modifier, state, contentAlignment, indicator, content) as compiled calls pass it. */
@OptIn(ExperimentalMaterial3Api::class)
object j_2 {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun b(
        isRefreshing: Boolean, onRefresh: () -> Any?, modifier: Modifier?, state: Any?,
        contentAlignment: Alignment?, indicator: Function3<BoxScope, Composer, Int, Any?>?,
        content: Function3<BoxScope, Composer, Int, Any?>, composer: Composer, changed: Int,
    ) {
        val body: @Composable () -> Unit = {
            val refreshState = state as PullToRefreshState? ?: rememberPullToRefreshState()
            PullToRefreshBox(
                isRefreshing = isRefreshing, onRefresh = { onRefresh() }, modifier = modifier ?: Modifier, state = refreshState,
                contentAlignment = contentAlignment ?: Alignment.TopStart,
                indicator = (indicator as (@Composable BoxScope.() -> Unit)?) ?: {
                    PullToRefreshDefaults.Indicator(modifier = Modifier.align(Alignment.TopCenter), isRefreshing = isRefreshing, state = refreshState)
                },
                content = content as @Composable BoxScope.() -> Unit,
            )
        }
        (body as (Composer, Int) -> Unit)(composer, 0)
    }
}
