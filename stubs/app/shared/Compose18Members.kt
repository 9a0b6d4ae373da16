package app.shared

import androidx.compose.ui.autofill.AndroidFillableData
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey

// Compose 1.8's FillableData semantics key, which the Compose 1.9 served here no longer has.

private val fillableDataKey = SemanticsPropertyKey<AndroidFillableData>("FillableData")

/** No Compose 1.9 node sets it. */
val SemanticsProperties.FillableData: SemanticsPropertyKey<AndroidFillableData> get() = fillableDataKey
