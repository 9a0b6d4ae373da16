/*
 * One share entry with its id, type code, labels and shareWith text.
 */
package app.files

data class FileShareEntry(
    val id: Long,
    val shareType: Int,
    val label: String,
    val permissionsLabel: String,
    val shareWith: String,
)
