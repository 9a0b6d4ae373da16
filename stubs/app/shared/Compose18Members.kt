@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER", "EXPOSED_RECEIVER_TYPE", "EXPOSED_PROPERTY_TYPE")

package app.shared

import androidx.compose.ui.autofill.AndroidFillableData
import androidx.compose.ui.node.LayoutNode
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

// Compose 1.8 names (LayoutNode as SemanticsInfo, new semantics keys) on the Compose 1.7 served here.

val LayoutNode.semanticsConfiguration: SemanticsConfiguration? get() = collapsedSemantics

val LayoutNode.childrenInfo: List<LayoutNode> get() = children

private val fillableDataKey = SemanticsPropertyKey<AndroidFillableData>("FillableData")
private val isSensitiveDataKey = SemanticsPropertyKey<Boolean>("IsSensitiveData")

/** No Compose 1.7 node sets it. */
val SemanticsProperties.FillableData: SemanticsPropertyKey<AndroidFillableData> get() = fillableDataKey

/** No Compose 1.7 node sets it. */
val SemanticsProperties.IsSensitiveData: SemanticsPropertyKey<Boolean> get() = isSensitiveDataKey
