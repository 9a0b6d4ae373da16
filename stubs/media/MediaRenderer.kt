package media

/** media3's Renderer: one track renderer of a player. */
typealias MediaRenderer = androidx.media3.exoplayer.Renderer
