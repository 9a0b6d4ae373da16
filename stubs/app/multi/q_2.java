package app.multi;

import androidx.media3.common.Tracks;

/**
 * Stand-in: media3-ui PlayerControlView's package-private TrackInformation under its R8 name; written from its
 * caller in app/ui7/ClickHandler.java: a the track's group (a.b its media track group, a.b.c that group's track
 * type), b the track's index in the group, c its name.
 */
public final class q_2 {
    public final Group a;
    public final int b;
    public final String c;

    public q_2(Tracks.Group group, int trackIndex, String trackName) {
        this.a = new Group(group);
        this.b = trackIndex;
        this.c = trackName;
    }

    /** media3's Tracks.Group as the caller reads it: b its media track group. */
    public static final class Group {
        public final MediaGroup b;

        Group(Tracks.Group group) {
            this.b = new MediaGroup(group.getType());
        }
    }

    /** media3's TrackGroup as the caller reads it: c its track type. */
    public static final class MediaGroup {
        public final int c;

        MediaGroup(int type) {
            this.c = type;
        }
    }
}
