package app.compose.content

import androidx.compose.material3.TextFieldColors

/** Material 3 TextFieldColors under its R8 name (the final class is held in colors). */
class q8_2(@JvmField val colors: TextFieldColors)
