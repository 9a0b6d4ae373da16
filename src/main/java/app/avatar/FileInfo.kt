/*
 * Holds a file's id, its name and a size that may be null.
 */
package app.avatar

data class FileInfo(
    val fileId: String,
    val fileName: String,
    val fileSize: Long?
)
