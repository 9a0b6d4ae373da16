/*
 * A BrowserScreens value naming an image by its path and title.
 */
package app.files

data class ImageItem(
    val path: String,
    val title: String,
) : BrowserScreens() {
    override fun toString(): String = "Image(path=$path, title=$title)"
}
