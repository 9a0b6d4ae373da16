package app.state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Compose's ParcelableSnapshotMutableState(value, policy): a snapshot state. */
class MutableValue(value: Any?, policy: EmptyComposerKey) : MutableState<Any?> by mutableStateOf(value, policy)
