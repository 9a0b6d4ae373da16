package o7;

import androidx.media3.common.TrackGroup;

/** media3 TrackGroup under its R8 name (final in media3, so held here): a is the group. */
public final class r0_2 {
    public final TrackGroup a;

    public r0_2(TrackGroup a) {
        this.a = a;
    }
}
