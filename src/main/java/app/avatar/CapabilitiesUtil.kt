package app.avatar

import ru.pelrotra.talk.models.json.capabilities.SpreedCapability

/** Reads the server's Talk capabilities. */
object CapabilitiesUtil {
    /** True when the server lists the feature; false without capabilities. */
    @JvmStatic
    fun hasSpreedFeatureCapability(capabilities: SpreedCapability?, feature: SpreedFeatures): Boolean =
        capabilities?.features?.contains(feature.value) == true
}
