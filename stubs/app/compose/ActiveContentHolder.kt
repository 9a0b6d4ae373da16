package app.compose

import androidx.compose.runtime.mutableStateOf

/**
 * Stand-in: Compose ui's private SubcomposeLayout NodeState (the active flag a slot's ReusableContentHost reads); written
 * from its caller in app/compose/ComposeStateLambda.kt.
 */
class ActiveContentHolder {
    @JvmField val active = mutableStateOf(true)
}
