@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.compose.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.Role
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageContent
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import coil.size.SizeResolver

/**
 * Compose's toLegacyClassName (internal in the library): the platform widget class a semantics role stands for;
 * Icon is Coil's AsyncImage as sb.m_2.b calls it (an image loaded from a URL), or with a painter its private Content; StateScreen and StateContent are
 * Coil's SubcomposeAsyncImage (its BoxWithConstraints path) and SubcomposeAsyncImageContent.
 */
object IconKt {
    @JvmStatic
    fun classNameFor(role: Role): String? = when (role) {
        Role.Button -> "android.widget.Button"
        Role.Checkbox -> "android.widget.CheckBox"
        Role.RadioButton -> "android.widget.RadioButton"
        Role.Image -> "android.widget.ImageView"
        Role.DropdownList -> "android.widget.Spinner"
        else -> null
    }

    @JvmStatic
    fun Icon(model: Any?, contentDescription: String?, modifier: Modifier?, contentScale: ContentScale?, composer: Composer, changed: Int, mask: Int) =
        sb.m_2.b(model, contentDescription, modifier, contentScale, composer, changed, mask)

    /** Coil's private Content, the image AsyncImage lays out: the painter drawn with its alignment and scale. */
    @JvmStatic
    fun Icon(modifier: Modifier, painter: AsyncImagePainter, contentDescription: String?, alignment: app.typography.TypographyStyle,
             contentScale: app.compose.Converters, composer: Composer, changed: Int) =
        runtime.composeWith(composer) { Image(painter, contentDescription, modifier, alignment, contentScale) }

    @Composable
    @JvmStatic
    fun StateContent(scope: WorkTagDao, modifier: Modifier?, painter: t3.b_2?, contentDescription: String?,
                     alignment: h3.e_2?, contentScale: f4.i_2?, alpha: Float, clipToBounds: Boolean) {
        // No painter is the scope's own content (ScreenStateSwitch): its alpha and clipping then come from the scope too.
        val own = painter == null
        scope.SubcomposeAsyncImageContent(
            modifier ?: Modifier, painter ?: scope.painter, contentDescription ?: scope.contentDescription,
            alignment ?: scope.alignment, contentScale ?: scope.contentScale,
            if (own) scope.alpha else alpha, scope.colorFilter, if (own) scope.clipToBounds else clipToBounds,
        )
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    @JvmStatic
    fun StateScreen(state: ActionType, contentDescription: String?, modifier: Modifier = Modifier, transform: dm.c_2,
                    onState: dm.c_2?, alignment: h3.e_2, contentScale: f4.i_2, content: b3.j_2) {
        val sizeResolver = remember { EmptySlots() }
        val model = state.model
        val context = LocalContext.current
        val request = if (model is ImageRequest && model.defined.sizeResolver != null) model else
            remember(context, model, sizeResolver, contentScale == ContentScale.None) {
                (if (model is ImageRequest) model.newBuilder() else ImageRequest.Builder(context).data(model))
                    .size(if (contentScale == ContentScale.None) SizeResolver(Size.ORIGINAL) else sizeResolver).build()
            }
        val painter = rememberAsyncImagePainter(request, state.imageLoader, transform as (AsyncImagePainter.State) -> AsyncImagePainter.State,
            onState as ((AsyncImagePainter.State) -> Unit)?, contentScale)
        val params = remember(painter) { CallParams(painter) }
        BoxWithConstraints(modifier, alignment, propagateMinConstraints = true) {
            ScreenStateRenderer(sizeResolver, content, params, contentDescription, alignment, contentScale)
                .invoke(q1.q_2(LocalDensity.current, constraints.value), currentComposer, 0)
        }
    }
}
