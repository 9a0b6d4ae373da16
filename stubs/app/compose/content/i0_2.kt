package app.compose.content

import androidx.compose.material3.CardElevation

/** Material 3 CardElevation under its R8 name (the final class is held in a). */
class i0_2(@JvmField val a: CardElevation)
