package app.media.meta

import androidx.media3.extractor.text.SubtitleParser

/** Two values of media metadata kept together (stand-in for an R8-merged media3 pair). */
class MetadataPair(@JvmField val first: Any?, @JvmField val second: Any?)

/** media3's SubtitleParser.Factory.UNSUPPORTED under an invented name: no subtitle parsing. */
object MetadataDefaults {
    @JvmField
    val DEFAULT: SubtitleParser.Factory = SubtitleParser.Factory.UNSUPPORTED
}
