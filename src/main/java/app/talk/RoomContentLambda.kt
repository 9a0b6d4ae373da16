/*
 * Builds Compose content lambdas for a room list and its avatars, so callers can pass them
 * straight into Coil and lazy-list slots. The error and loading factories both show the same label
 * placeholder filling the whole image area, so a failed load looks the same as one still in
 * progress. The section-header factory draws the label over a divider, and its body ignores the
 * Int argument.
 */
package app.talk

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope

/** Заглушка аватара, если изображение не загрузилось. */
internal fun avatarErrorContent(label: String): @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit =
    { placeholderAvatar(label, Modifier.fillMaxSize()) }

/** Заглушка аватара, пока изображение загружается. */
internal fun avatarLoadingContent(label: String): @Composable SubcomposeAsyncImageScope.(AsyncImagePainter.State.Loading) -> Unit =
    { placeholderAvatar(label, Modifier.fillMaxSize()) }

/** Закреплённый заголовок раздела списка: подпись на всю ширину и тонкий разделитель под ней. */
internal fun roomSectionHeader(label: String): @Composable LazyItemScope.(Int) -> Unit = {
    Column {
        // fillParentMaxWidth comes from the LazyItemScope receiver, so the Surface spans the
        // list's full width; this lambda must run as a lazy-list item.
        Surface(modifier = Modifier.fillParentMaxWidth()) { Text(label) }
        // A 0.1 dp black hairline, drawn in the same colour whatever the theme.
        HorizontalDivider(thickness = 0.1.dp, color = Color.Black)
    }
}
