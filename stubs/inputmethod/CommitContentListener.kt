package inputmethod

import android.os.Bundle
import holders.CallbackHolder

/** androidx.core's InputConnectionCompat.OnCommitContentListener, as the dispatcher implements it. */
interface CommitContentListener {
    fun commitContent(inputContentInfo: CallbackHolder, flags: Int, bundle: Bundle?): Boolean
}

/** InputContentInfoCompat's implementation (the stand-in in inputconnection). */
typealias InputContentInfoImpl = inputconnection.ContentInfoImpl
