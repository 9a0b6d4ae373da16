package p4

/** Compose ui SemanticsPropertyReceiver. */
typealias a0_2 = androidx.compose.ui.semantics.SemanticsPropertyReceiver
/** Compose ui AccessibilityAction. */
typealias a_2<T> = androidx.compose.ui.semantics.AccessibilityAction<T>
/** Compose ui SemanticsNode. */
typealias s_2 = androidx.compose.ui.semantics.SemanticsNode
/** Compose ui CollectionInfo. */
typealias d_2 = androidx.compose.ui.semantics.CollectionInfo

/** SemanticsPropertyReceiver.set(key, value). */
fun <T> androidx.compose.ui.semantics.SemanticsPropertyReceiver.a(key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>, value: T) = set(key, value)
