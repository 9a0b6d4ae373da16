package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.request.ImageRequest
import imageloading.ImageLoaders
import users.ConversationUser
import utils.ApiUtils

/** Loads server previews into image views, signed in as the user. */
object ThumbnailLoader {
    /** Loads [url] into [view]; [placeholder] shows while loading and when the load fails. */
    fun loadImage(view: ImageView, url: String, user: ConversationUser, placeholder: Drawable?) {
        val request = ImageRequest.Builder(view.context).data(url).placeholder(placeholder).error(placeholder).target(view)
        ApiUtils.getCredentials(user.username, user.token)?.let { request.addHeader("Authorization", it) }
        ImageLoaders.get(view.context).enqueue(request.build())
    }
}
