package app.compose.content

import androidx.compose.material3.RadioButtonColors

/** Material 3 RadioButtonColors under its R8 name (the final class is held in colors). */
class w6_2(@JvmField val colors: RadioButtonColors)
