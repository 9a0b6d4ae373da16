package q1

import androidx.compose.foundation.layout.WindowInsets

/** Compose foundation-layout WindowInsets under a readable name (Scaffold's content insets). */
interface ComposeSlotHolder : WindowInsets
