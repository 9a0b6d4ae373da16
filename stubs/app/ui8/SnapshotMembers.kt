@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui8

import androidx.compose.runtime.snapshots.Snapshot

/** Snapshot.readObserver under its R8 name. */
fun Snapshot.e(): ((Any) -> Unit)? = readObserver
