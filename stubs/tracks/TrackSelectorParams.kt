package tracks

import androidx.media3.common.C
import androidx.media3.common.TrackSelectionParameters

/** media3's TrackSelectionParameters. */
typealias TrackSelectorParams = TrackSelectionParameters

/**
 * media3's TrackSelectionParameters.Builder started from [params] (buildUpon()); the three text resets are the
 * calls PlayerControlView's text track "none" row makes.
 */
class TrackSelectorParamsBuilder(params: TrackSelectionParameters) {
    private val real = params.buildUpon()

    fun clearOverridesOfType(trackType: Int) = apply { real.clearOverridesOfType(trackType) }

    fun setTrackTypeDisabled(trackType: Int, disabled: Boolean) = apply { real.setTrackTypeDisabled(trackType, disabled) }

    fun resetTextLanguages() = apply { real.setPreferredTextLanguage(null) }

    fun resetTextRoles() = apply { real.setPreferredTextRoleFlags(0) }

    fun resetTextSelectionFlags() = apply { real.setIgnoredTextSelectionFlags(C.SELECTION_FLAG_FORCED.inv()) }

    fun build(): TrackSelectionParameters = real.build()
}
