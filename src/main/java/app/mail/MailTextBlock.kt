package app.mail

data class MailTextBlock(
    val title: String,
    val id: Int,
    val content: String,
    val preview: String
) {
    // The constructor takes the title first, but hashing and the text form start with the id.
    override fun hashCode(): Int {
        // Equal blocks get equal hashes, because all four fields the generated equals compares are
        // hashed here.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + preview.hashCode()
        return result
    }

    override fun toString(): String =
        "MailTextBlock(id=$id, title=$title, content=$content, preview=$preview)"
}
