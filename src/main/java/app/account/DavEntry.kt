/*
 * Describes one remote file or directory entry and replaces the generated hashCode and toString
 * with versions that use a different field order.
 */
package app.account

/**
 * fileId, lastModified, size and mimeType may be null; DavComparator kind 0 sorts entries with a
 * lowercased name as its tie-break.
 */
data class DavEntry(
    val fileId: Long?,
    val lastModified: Long?,
    val size: Long?,
    val name: String,
    val href: String,
    val mimeType: String?,
    val isDirectory: Boolean,
    val favorite: Boolean
) {
    // Hashes the fields in name, href, isDirectory, fileId, lastModified, size, mimeType, favorite order.
    override fun hashCode(): Int {
        // Multiplying by 31 before each addition makes field position matter, and null fields add
        // 0; all eight properties are hashed, so the result agrees with the generated equals.
        var result = name.hashCode()
        result = result * 31 + href.hashCode()
        result = result * 31 + isDirectory.hashCode()
        result = result * 31 + (fileId?.hashCode() ?: 0)
        result = result * 31 + (lastModified?.hashCode() ?: 0)
        result = result * 31 + (size?.hashCode() ?: 0)
        result = result * 31 + (mimeType?.hashCode() ?: 0)
        result = result * 31 + favorite.hashCode()
        return result
    }

    /**
     * Prints name first and the rest in the same order as hashCode, not in constructor order.
     */
    override fun toString(): String {
        return "DavEntry(name=" +
                name +
                ", href=" +
                href +
                ", isDirectory=" +
                isDirectory +
                ", fileId=" +
                fileId +
                ", lastModified=" +
                lastModified +
                ", size=" +
                size +
                ", mimeType=" +
                mimeType +
                ", favorite=" +
                favorite +
                ")"
    }
}
