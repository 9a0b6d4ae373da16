package e8;

import androidx.media3.common.TrackSelectionParameters;

/** media3 TrackSelectionParameters under its R8 name (the player's current track selection parameters). */
public class j_2 extends TrackSelectionParameters {
    public j_2(TrackSelectionParameters.Builder builder) {
        super(builder);
    }
}
