package q1

import androidx.compose.ui.layout.MeasurePolicy

/** Compose foundation-layout row measure policy (wraps the library's one). */
class q1_2(private val policy: MeasurePolicy) : MeasurePolicy by policy {
    override fun equals(other: Any?) = other is q1_2 && other.policy == policy
    override fun hashCode() = policy.hashCode()
}
