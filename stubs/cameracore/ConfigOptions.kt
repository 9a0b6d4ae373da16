package cameracore

/** CameraX's Config.Option (stand-in: CameraX is not served): a config key, equal by id. */
data class ConfigOption(val id: String)

/** CameraX's ReadableConfig: looks options up in a use case's config. */
interface ReadableConfig {
    fun containsOption(option: ConfigOption): Boolean

    /** The option's value; throws IllegalArgumentException when the option is not set. */
    fun retrieveOption(option: ConfigOption): Any? {
        if (!containsOption(option)) throw IllegalArgumentException("Option does not exist: " + option.id)
        return retrieveOption(option, null)
    }

    /** The option's value, or [valueIfMissing] when the option is not set. */
    fun retrieveOption(option: ConfigOption, valueIfMissing: Any?): Any?
}

/** CameraX's UseCaseConfig (with ImageInputConfig's input format). */
interface UseCaseConfig : ReadableConfig {
    /** The ImageFormat the use case takes, from the input-format option. */
    fun getInputFormat(): Int = retrieveOption(INPUT_FORMAT) as Int

    companion object {
        @JvmField val INPUT_FORMAT = ConfigOption("camerax.core.imageInput.inputFormat")
        @JvmField val HIGH_RESOLUTION_DISABLED = ConfigOption("camerax.core.useCase.isHighResolutionDisabled")
    }
}

/** CameraX's ImageOutputConfig: the output-size options of a use case. */
interface ImageOutputConfig : ReadableConfig {
    /** The Surface.ROTATION_* value, or [valueIfMissing] when none is set. */
    fun getTargetRotation(valueIfMissing: Int): Int = retrieveOption(TARGET_ROTATION, valueIfMissing) as Int

    companion object {
        @JvmField val TARGET_ASPECT_RATIO = ConfigOption("camerax.core.imageOutput.targetAspectRatio")
        @JvmField val TARGET_ROTATION = ConfigOption("camerax.core.imageOutput.targetRotation")
        @JvmField val TARGET_RESOLUTION = ConfigOption("camerax.core.imageOutput.targetResolution")
        @JvmField val DEFAULT_RESOLUTION = ConfigOption("camerax.core.imageOutput.defaultResolution")
        @JvmField val MAX_RESOLUTION = ConfigOption("camerax.core.imageOutput.maxResolution")
        @JvmField val SUPPORTED_RESOLUTIONS = ConfigOption("camerax.core.imageOutput.supportedResolutions")
        @JvmField val CUSTOM_ORDERED_RESOLUTIONS = ConfigOption("camerax.core.imageOutput.customOrderedResolutions")
        @JvmField val RESOLUTION_SELECTOR = ConfigOption("camerax.core.imageOutput.resolutionSelector")
    }
}
