package d0

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.ui.graphics.vector.ImageVector

/** A Material icon under its R8 name. */
object c_2 {
    @JvmStatic
    fun M(): ImageVector = Icons.Filled.ArrowDropDown
}
