package app.panel

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.compose2.Palette

/** One entry of the main side panel: icon and label in [color]; a tap runs [onClick]. */
@Composable
fun PanelMenuItem(icon: ImageVector, text: String, color: Color = Palette.textPrimary, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(22.dp), tint = color)
        Text(text, color = color, style = MaterialTheme.typography.bodyLarge)
    }
}

/**
 * The side panel's web entries (kind 0 set the status, 1 personal settings, 2 accounts): the
 * panel closes and the server's page opens in the browser.
 */
class PanelLinkAction(
    private val onClose: () -> Unit,
    private val context: Context,
    private val url: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onClose()
        val path = when (kind) {
            0 -> "/apps/dashboard"
            1 -> "/settings/user"
            else -> "/settings/user/connected-accounts"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url.trimEnd('/') + path)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
