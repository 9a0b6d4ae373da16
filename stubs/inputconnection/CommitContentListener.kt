package inputconnection

import android.os.Bundle
import inputcontent.ContentInfoHolder

/** androidx.core's InputConnectionCompat.OnCommitContentListener, under its invented name. */
interface CommitContentListener {
    fun onCommitContent(inputContentInfo: ContentInfoHolder, flags: Int, opts: Bundle?): Boolean
}

/** InputContentInfoCompat's implementation: the platform InputContentInfo it wraps. */
class ContentInfoImpl(@JvmField val info: Any?)
