package app.compose.content

import androidx.compose.foundation.MutatePriority
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TooltipState

/** Material 3 TooltipState under its R8 name: c is show(mutatePriority). */
@OptIn(ExperimentalMaterial3Api::class)
interface ka_2 : TooltipState {
    suspend fun c(mutatePriority: MutatePriority) = show(mutatePriority)
}
