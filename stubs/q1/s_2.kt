package q1

import androidx.compose.ui.layout.MeasurePolicy

/** Compose foundation-layout column measure policy (wraps the library's one). */
class s_2(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is s_2 && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
