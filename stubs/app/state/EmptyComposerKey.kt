package app.state

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy

/** Compose's structural equality policy under a readable name (DEFAULT). */
class EmptyComposerKey private constructor() : SnapshotMutationPolicy<Any?> by structuralEqualityPolicy() {
    companion object {
        @JvmField
        val DEFAULT = EmptyComposerKey()
    }
}
