/*
 * A file held in memory for upload, with a random local id.
 */
package support

import java.util.UUID

data class SupportPendingFile(
    val localId: String = UUID.randomUUID().toString(),
    val fileName: String,
    val bytes: ByteArray,
    val mimeType: String,
)
