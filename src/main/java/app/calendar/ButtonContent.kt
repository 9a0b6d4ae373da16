/*
 * Provides three composables that each place an icon and a text label side by side, differing in
 * sizes, spacing, order and colors.
 */
package app.calendar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ru.torvanex.pelrotra.mobile.R

/**
 * Must run inside a Row; the text takes all width left after the 16dp icon, so long text is cut to
 * one line with an ellipsis and the icon stays at the end.
 */
@Composable
fun RowScope.EventPillContent(text: String, icon: ImageVector) {
    Text(
        text = text,
        modifier = Modifier.weight(1f),
        color = EventPillTextColor,
        fontSize = 14.sp,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
    )
    Icon(
        imageVector = icon,
        contentDescription = null,
        modifier = Modifier.size(16.dp),
        tint = EventPillIconColor,
    )
}

/**
 * Sizes to its content: a 24dp icon, an 8dp gap, then text in default colors.
 */
@Composable
fun IconTextButtonContent(icon: ImageVector, text: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = text)
    }
}

/**
 * Fills the available width with 8dp vertical padding; the weighted text takes the space left
 * after the 20dp icon and 16dp gap, and both colors come from resources.
 */
@Composable
fun ButtonContent(icon: ImageVector, text: String) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = colorResource(R.color.high_emphasis_menu_icon)
        )
        Spacer(modifier = Modifier.width(16.dp))
        Text(text = text, modifier = Modifier.weight(1f), color = colorResource(R.color.no_emphasis_text))
    }
}
