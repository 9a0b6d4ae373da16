package resources

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * AppCompat's AppCompatDrawableManager (its ResourceManagerInternal is package-private, and
 * appcompat-resources is not on the class path), handing on to ContextCompat: [resourceManager]
 * loads drawables for the context's theme.
 */
class DrawableManager private constructor() {
    @JvmField
    val resourceManager = ResourceManager()

    class ResourceManager {
        /** [failIfNotKnown] has no public counterpart: ContextCompat throws for an unknown id either way. */
        fun getDrawable(context: Context, resId: Int, failIfNotKnown: Boolean): Drawable? =
            ContextCompat.getDrawable(context, resId)
    }

    companion object {
        private val INSTANCE = DrawableManager()

        @JvmStatic
        fun get(): DrawableManager = INSTANCE
    }
}
