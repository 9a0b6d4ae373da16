package app.files

/** File name suffixes the files screen treats as archives. */
object ArchiveExtensions {
    @JvmField
    val archiveExtensions: Set<String> = setOf("7z", "gz", "xz", "bz2", "rar", "tar", "tbz", "tgz", "txz", "zip", "tbz2")
}
