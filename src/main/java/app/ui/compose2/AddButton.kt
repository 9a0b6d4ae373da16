package app.ui.compose2

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import runtime.composeWith

/** A list's add button as compiled callers reach it (ScreenLambda kind 7): a "+" icon button [size] dp wide. */
object AddButton {
    @JvmStatic
    fun addButton(onClick: () -> Unit, modifier: Modifier?, size: Float, composer: Composer, changed: Int) =
        composeWith(composer) {
            IconButton(onClick, (modifier ?: Modifier).size(size.dp)) { Icon(Icons.Filled.Add, contentDescription = null) }
        }
}
