package f3

import androidx.compose.runtime.snapshots.SnapshotStateList

/** Compose runtime SnapshotStateList. */
class t_2<T>(private val list: SnapshotStateList<T> = SnapshotStateList()) : MutableList<T> by list
