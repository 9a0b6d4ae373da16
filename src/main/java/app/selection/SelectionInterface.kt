package app.selection

/** The screen a remote file browser row belongs to (app.remotebrowser.BrowserFileViewHolder reads its picks through it). */
interface SelectionInterface
