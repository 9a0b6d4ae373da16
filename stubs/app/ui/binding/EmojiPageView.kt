package app.ui.binding

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView

/** Library helpers under one R8 name: CameraX's ContextUtil.getApplicationContext and ImageView.setImageDrawable. */
object EmojiPageView {
    @JvmStatic
    fun createView(context: Context): Context = context.applicationContext ?: context

    @JvmStatic
    fun setDrawable(view: ImageView, drawable: Drawable?) = view.setImageDrawable(drawable)
}
