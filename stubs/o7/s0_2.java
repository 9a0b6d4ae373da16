package o7;

import androidx.media3.common.TrackSelectionOverride;

import java.util.List;

/** media3 TrackSelectionOverride(group, trackIndices) under its R8 name (final in media3, so held here): a is the override. */
public final class s0_2 {
    public final TrackSelectionOverride a;

    /** trackIndices holds Integers (ClickHandler passes a Guava list of one index). */
    @SuppressWarnings("unchecked")
    public s0_2(r0_2 group, List<?> trackIndices) {
        this.a = new TrackSelectionOverride(group.a, (List<Integer>) trackIndices);
    }
}
