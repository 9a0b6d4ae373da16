package r2

/** Material3 PullToRefreshState. */
typealias q_2 = androidx.compose.material3.pulltorefresh.PullToRefreshState
