/*
 * Feature check result naming the one use case found unsupported.
 */
package app.feature.check

import app.camera.image.UseCase

internal data class UnsupportedUseCase(val unsupportedUseCase: UseCase) : FeatureCheckResult
