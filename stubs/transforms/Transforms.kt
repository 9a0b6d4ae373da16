package transforms

/** A position transform stand-in (the library behind it is not identified): identity, or an offset over another. */
interface Transform

object IdentityTransform : Transform

class OffsetTransform(val offset: Float, val inner: Transform) : Transform

/** Whatever supplies the offset an [OffsetTransform] adds. */
fun interface OffsetSource {
    fun offset(): Float
}
