package app.click

import androidx.media3.common.Player
import androidx.media3.common.TrackSelectionParameters

// media3 Player members under the names ActionClickListener uses.

/** Player.getTrackSelectionParameters(). */
fun Player.getTrackParameters(): TrackSelectionParameters = trackSelectionParameters

/** Player.setTrackSelectionParameters(parameters). */
fun Player.setTrackParameters(parameters: TrackSelectionParameters) {
    trackSelectionParameters = parameters
}
