/*
 * Shows a list of menu items as a column as wide as its widest row needs, on the default
 * background with a 1dp rounded corner and a 1dp shadow. Each row gets a copy of its item whose
 * click handler is built from that item and onDismiss.
 */
package app.calendar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.menu.MenuItem
import app.menu.MenuItemRow
import ru.torvanex.pelrotra.mobile.R

@Composable
fun AccountListContent(
    items: List<MenuItem>,
    onDismiss: () -> Unit,
) {
    Column(
        modifier = Modifier
            .width(IntrinsicSize.Min)
            .background(colorResource(R.color.bg_default), RoundedCornerShape(1.dp))
            .shadow(1.dp, RoundedCornerShape(1.dp)),
    ) {
        for (item in items) {
            // Remembered per item and onDismiss, so the handler is rebuilt only when one of them
            // changes.
            val onClick = remember(item, onDismiss) { k1.l0_2(22, item, onDismiss) }
            MenuItemRow(MenuItem(item.title, item.description, item.iconRes, onClick))
        }
    }
}
