package holders

/** androidx.core's InputContentInfoCompat: the implementation it holds. */
typealias CallbackHolder = inputcontent.ContentInfoHolder
