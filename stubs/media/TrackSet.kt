package media

/** media3's TrackGroup under a second name. */
typealias TrackSet = TrackGroupSet.Group
