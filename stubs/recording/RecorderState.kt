package recording

/** The voice recorder's states: the app's own enum, app.player.RecorderState. */
typealias RecorderState = app.player.RecorderState
