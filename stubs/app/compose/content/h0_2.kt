package app.compose.content

import androidx.compose.material3.CardColors

/** Material 3 CardColors under its R8 name (the final class is held in a). */
class h0_2(@JvmField val a: CardColors)
