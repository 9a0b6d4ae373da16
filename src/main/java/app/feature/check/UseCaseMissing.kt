/*
 * Feature check result pairing a required use-case string with the requiring activity.
 */
package app.feature.check

import app.base.BaseLoggingActivity

internal data class UseCaseMissing(
    val requiredUseCases: String,
    val featureRequiring: BaseLoggingActivity
) : FeatureCheckResult
