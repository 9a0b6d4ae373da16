package app.dispatch

import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import kotlinx.coroutines.CoroutineScope

/** NestedScrollDispatcher.coroutineScope under its R8 name. */
fun NestedScrollDispatcher.scope(): CoroutineScope = coroutineScope
