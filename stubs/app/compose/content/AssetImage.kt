package app.compose.content

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coil.compose.AsyncImage

/** An image from a URL or a bundled asset ("file:///android_asset/..."), drawn by Coil's AsyncImage. */
@Composable
fun AssetImage(model: String, contentDescription: String?, modifier: Modifier = Modifier) {
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier)
}
