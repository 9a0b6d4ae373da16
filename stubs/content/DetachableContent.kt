package content

/** Compose's Recomposer under an invented name (the window recomposer a detached view releases). */
typealias DetachableContent = androidx.compose.runtime.Recomposer
