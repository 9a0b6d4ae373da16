package app.compose.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Material's close icon under a readable name. */
val CloseIcon: ImageVector get() = Icons.Filled.Close
