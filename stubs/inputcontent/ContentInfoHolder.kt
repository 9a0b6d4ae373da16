package inputcontent

/** androidx.core's InputContentInfoCompat, as the code reaches its implementation. */
class ContentInfoHolder(@JvmField val impl: Any?)
