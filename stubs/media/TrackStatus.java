package media;

import collect.ObjectAdapter;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** media3's Tracks under an invented name: the groups of the current tracks. */
public final class TrackStatus {
    public static final TrackStatus EMPTY = new TrackStatus(Collections.emptyList());

    public final Groups groups;

    public TrackStatus(List<TrackGroupSet> groups) {
        this.groups = new Groups(groups);
    }

    /** Whether a group of this track type has a selected track. */
    public boolean containsType(int trackType) {
        for (TrackGroupSet group : groups.list) {
            if (group.type == trackType) {
                for (boolean s : group.selected) {
                    if (s) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** The groups as Guava's ImmutableList hands them out. */
    public static final class Groups {
        final List<TrackGroupSet> list;

        Groups(List<TrackGroupSet> list) {
            this.list = Collections.unmodifiableList(list);
        }

        public int size() {
            return list.size();
        }

        public ObjectAdapter listIterator(int index) {
            return new ObjectAdapter(list, index);
        }
    }
}
