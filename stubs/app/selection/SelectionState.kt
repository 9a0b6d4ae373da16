package app.selection

import app.util.MediaResource

/** Foundation's text selection gesture state (internal; stand-in): the selected text and its bounds. */
class SelectionState(@JvmField val resource: MediaResource, @JvmField val bounds: SelectionBounds)
