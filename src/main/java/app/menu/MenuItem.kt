package app.menu

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.compose2.Palette

/** One entry of a pop-up menu (the calendar's account list): [iconRes] 0 shows no icon; a tap runs [onClick]. */
data class MenuItem(val title: String, val description: String?, val iconRes: Int, val onClick: () -> Any?)

/** The row of a [MenuItem]: icon, title and, when given, the description under it. */
@Composable
fun MenuItemRow(item: MenuItem) {
    Row(
        Modifier.clickable { item.onClick() }.padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (item.iconRes != 0) {
            Icon(painterResource(item.iconRes), contentDescription = null, modifier = Modifier.size(20.dp))
            Spacer(Modifier.width(12.dp))
        }
        Column {
            Text(item.title, color = Palette.textPrimary, fontSize = 14.sp, maxLines = 1)
            if (!item.description.isNullOrEmpty()) {
                Text(item.description, color = Palette.textSecondary, fontSize = 12.sp, maxLines = 1)
            }
        }
    }
}
