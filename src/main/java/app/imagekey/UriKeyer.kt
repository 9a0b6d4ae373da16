package app.imagekey

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import request.RequestContext

/** Builds a cache key from a uri. */
class UriKeyer : KeyFetcher<Uri> {
  override fun key(data: Uri, options: RequestContext): String? {
    // Other schemes key on the uri string alone, so equal strings share one entry whatever the
    // configuration.
    return when (data.scheme) {
      // Keys of android resources also carry the night mode, so that they change with it.
      ContentResolver.SCHEME_ANDROID_RESOURCE -> {
        data.toString() + '-' +
          (options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
      }
      else -> data.toString()
    }
  }
}
