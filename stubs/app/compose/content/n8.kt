package app.compose.content

import androidx.compose.material3.SwitchColors

/** Material 3 SwitchColors under its R8 name (the final class is held in colors). */
class n8(@JvmField val colors: SwitchColors)
