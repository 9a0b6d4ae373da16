package app.compose.content

import androidx.compose.material3.TooltipState

/** Material 3 TooltipState under the readable name ComposableLambdaWithDates uses. */
interface FieldStyle : TooltipState
