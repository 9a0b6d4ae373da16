package app.talk.ui

import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

// Compose UI's Modifier.Node member under the R8 name TalkLambdaDispatcher's scroll-by action (app.chat.pinned.x2_2) calls.

/** Modifier.Node.coroutineScope. */
fun Modifier.Node.B0(): CoroutineScope = coroutineScope
