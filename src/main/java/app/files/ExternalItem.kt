/*
 * A BrowserScreens value carrying an external file's path, MIME type and title.
 */
package app.files

data class ExternalItem(
    val path: String,
    val mimeType: String,
    val title: String,
) : BrowserScreens() {
    override fun toString(): String = "External(path=$path, mimeType=$mimeType, title=$title)"
}
