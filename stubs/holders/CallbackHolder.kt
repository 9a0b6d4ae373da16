package holders

/** androidx.core's InputContentInfoCompat: the implementation it holds. */
class CallbackHolder(@JvmField val content: Any?)
