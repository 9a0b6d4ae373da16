package app.compose.screen

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import coil.compose.AsyncImagePainter

/** Coil's AsyncImagePainter as the scope holds it; state follows the painter's state as a DownloadItem. */
class CallParams(val painter: AsyncImagePainter) {
    @JvmField
    val state: State<DownloadItem> = derivedStateOf { DownloadItem.of(painter.state) }
}

/** Coil's AsyncImagePainter.State: CustomItem is Loading, DefaultItem Success, CallbackItem Error, BlankItem Empty. */
sealed class DownloadItem(val state: AsyncImagePainter.State) {
    companion object {
        fun of(state: AsyncImagePainter.State): DownloadItem = when (state) {
            is AsyncImagePainter.State.Loading -> CustomItem(state)
            is AsyncImagePainter.State.Success -> DefaultItem(state)
            is AsyncImagePainter.State.Error -> CallbackItem(state)
            is AsyncImagePainter.State.Empty -> BlankItem(state)
        }
    }
}

class CustomItem(state: AsyncImagePainter.State.Loading) : DownloadItem(state)

class DefaultItem(state: AsyncImagePainter.State.Success) : DownloadItem(state)

class CallbackItem(state: AsyncImagePainter.State.Error) : DownloadItem(state)

class BlankItem(state: AsyncImagePainter.State.Empty) : DownloadItem(state)
