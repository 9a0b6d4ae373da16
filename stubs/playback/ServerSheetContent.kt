package playback

/** media3's Player. */
typealias ServerSheetContent = androidx.media3.common.Player
