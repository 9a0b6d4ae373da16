package app.dialogs

import android.content.Context

/**
 * The screen a remote directory listing is read for: [hostContext] gives the main looper the
 * result is posted on, and [onListing] takes the listing (the directory first, then its members).
 */
class ContextHolder(@JvmField var hostContext: Context?, @JvmField val onListing: (List<*>) -> Unit)
