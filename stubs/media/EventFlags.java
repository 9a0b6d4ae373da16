package media;

import android.util.SparseBooleanArray;

/** media3's Player.Events under an invented name: the event keys that happened in one iteration. */
public final class EventFlags {
    public final SparseBooleanArray flags;

    public EventFlags(SparseBooleanArray flags) {
        this.flags = flags;
    }
}
