/*
 * Forwards to WorkManager, androidx.sqlite and LazyColumn, but a and b have no reverseLayout
 * argument and always lay the list out unreversed, unlike the library's LazyColumn, which takes
 * reverseLayout from its caller.
 */
package bb

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/**
 * R8-merged static helpers (and a WorkManager, see r and L): LazyColumn in compiled form (a with the default mask of its nine
 * parameters, b with the ten of later versions, which add overscrollEffect), androidx.sqlite's
 * execSQL, and three cached Material icon vectors (e, f, g).
 */
open class k0_2() {
    /** The WorkManager that cb.s_2.M() hands out as a k0_2: r enqueues a request, L a unique periodic one. */
    private var manager: androidx.work.WorkManager? = null

    constructor(manager: androidx.work.WorkManager) : this() {
        this.manager = manager
    }

    fun r(request: androidx.work.WorkRequest) {
        checkNotNull(manager).enqueue(request)
    }

    fun L(name: String, policy: androidx.work.ExistingPeriodicWorkPolicy, request: androidx.work.PeriodicWorkRequest) {
        checkNotNull(manager).enqueueUniquePeriodicWork(name, policy, request)
    }

    companion object {
        @JvmField var e: ImageVector? = null
        @JvmField var f: ImageVector? = null
        @JvmField var g: ImageVector? = null

        @JvmStatic
        fun u(connection: SQLiteConnection, sql: String) = connection.execSQL(sql)

        @JvmStatic
        fun a(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
              horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
              content: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
            lazyColumn(0, modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
                content, composer, defaults)

        /**
         * overscrollEffect is not passed on, so the list gets LazyColumn's default overscroll
         * rather than the one given, unlike the library's ten-parameter LazyColumn, which applies
         * the caller's.
         */
        @JvmStatic
        fun b(modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
              horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, overscrollEffect: Any?,
              content: (Any?) -> Any?, composer: Composer, changed: Int, defaults: Int) =
            lazyColumn(1, modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
                content, composer, defaults)

        private fun lazyColumn(shift: Int, modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?,
                               verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?,
                               flingBehavior: FlingBehavior?, userScrollEnabled: Boolean, content: (Any?) -> Any?,
                               composer: Composer, defaults: Int) {
            fun dflt(index: Int) = defaults and (1 shl index) != 0
            val body: @Composable () -> Unit = {
                LazyColumn(
                    if (dflt(0)) Modifier else modifier ?: Modifier,
                    if (dflt(1) || state == null) rememberLazyListState() else state,
                    if (dflt(2) || contentPadding == null) PaddingValues(0.dp) else contentPadding,
                    false,
                    if (dflt(4) || verticalArrangement == null) Arrangement.Top else verticalArrangement,
                    if (dflt(5) || horizontalAlignment == null) Alignment.Start else horizontalAlignment,
                    if (dflt(6) || flingBehavior == null) ScrollableDefaults.flingBehavior() else flingBehavior,
                    if (dflt(7)) true else userScrollEnabled,
                ) { content(this as LazyListScope) }
            }
            // The changed argument of a and b is not forwarded here and the body is always invoked
            // with 1, whereas compiled Compose code hands the caller's change flags on.
            @Suppress("UNCHECKED_CAST")
            (body as (Composer, Int) -> Unit).invoke(composer, 1)
        }
    }
}
