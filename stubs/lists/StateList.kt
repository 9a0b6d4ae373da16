package lists

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Compose runtime SnapshotStateList under this name: a list whose changes recompose its readers. */
class StateList : MutableList<Any?> by SnapshotStateList()
