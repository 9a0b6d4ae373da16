package app.compose.screen

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.decode.SvgDecoder
import coil.request.ImageRequest

/**
 * An image loaded from a URL: a server icon (usually SVG) or a bundled file:///android_asset one.
 * Nothing is drawn while it loads or when it fails.
 */
@Composable
fun RemoteImage(
    url: String?,
    desc: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit
) {
    val context = LocalContext.current
    AsyncImage(
        model = ImageRequest.Builder(context).data(url).decoderFactory(SvgDecoder.Factory()).build(),
        contentDescription = desc,
        modifier = modifier,
        contentScale = contentScale
    )
}
