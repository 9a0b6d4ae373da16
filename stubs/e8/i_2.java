package e8;

import androidx.media3.common.TrackSelectionParameters;

/** media3 TrackSelectionParameters.Builder under its R8 name: e addOverride, i setTrackTypeDisabled, a build. */
public class i_2 extends TrackSelectionParameters.Builder {
    public i_2(TrackSelectionParameters parameters) {
        super(parameters);
    }

    public i_2 e(o7.s0_2 override) {
        addOverride(override.a);
        return this;
    }

    public i_2 i(int trackType, boolean disabled) {
        setTrackTypeDisabled(trackType, disabled);
        return this;
    }

    public TrackSelectionParameters a() {
        return build();
    }
}
