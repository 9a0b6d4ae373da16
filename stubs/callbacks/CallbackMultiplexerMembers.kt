@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package callbacks

import androidx.work.impl.model.WorkSpec
import app.core2.WorkRequestBuilder

/** WorkRequest.Builder's work spec under the name CallbackMultiplexer reads. */
val WorkRequestBuilder.spec: WorkSpec
    get() = workDefinition

/** InputContentInfoCompat's implementation, as CallbackMultiplexer reads it. */
val inputcontent.ContentInfoHolder.content: Any? get() = impl
