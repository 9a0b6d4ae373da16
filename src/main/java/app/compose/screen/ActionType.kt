package app.compose.screen

import coil.ImageLoader

/** Coil's AsyncImageState: the model (an ImageRequest or its data) and the ImageLoader that runs it. */
data class ActionType(val model: Any?, val imageLoader: ImageLoader)
