package links

import android.net.Uri

/** A link's preview; clicking it opens [uri] (ActionClickListener kind 13). */
class PreviewLink(@JvmField val uri: Uri)

/** A shared link; clicking it opens [uri] (ActionClickListener kind 14). */
class ShareLink(@JvmField val uri: Uri)
