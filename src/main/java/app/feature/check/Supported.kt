/*
 * Feature check result carrying the feature group resolved as supported.
 */
package app.feature.check

import app.feature.FeatureGroup

internal data class Supported(val resolvedFeatureGroup: FeatureGroup) : FeatureCheckResult
