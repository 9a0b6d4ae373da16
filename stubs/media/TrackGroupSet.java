package media;

/** media3's Tracks.Group under an invented name: a track group, which of its tracks are selected, and their type. */
public final class TrackGroupSet {
    public final Group group;
    public final int length;
    public final int type;
    public final boolean[] selected;

    public TrackGroupSet(Group group, int type, boolean[] selected) {
        this.group = group;
        this.length = group.formats.length;
        this.type = type;
        this.selected = selected;
    }

    /** media3's TrackGroup: the formats of one group. */
    public static final class Group {
        public final TrackFormat[] formats;

        public Group(TrackFormat... formats) {
            this.formats = formats;
        }

        public int getTrackCount() {
            return formats.length;
        }
    }
}
