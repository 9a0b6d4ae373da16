package app.feature.check

/** The outcome of checking a camera feature group against the use cases: supported, or why not. */
internal sealed interface FeatureCheckResult
