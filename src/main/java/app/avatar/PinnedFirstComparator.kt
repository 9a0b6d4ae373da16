/*
 * Puts pinned entries before unpinned ones and treats two entries with the same pinned state as
 * equal.
 */
package app.avatar

import files.FileEntry

class PinnedFirstComparator : Comparator<FileEntry> {
    override fun compare(o1: FileEntry, o2: FileEntry): Int {
        return if (o1.pinned && o2.pinned) {
            0
        } else if (o1.pinned) {
            -1
        } else if (o2.pinned) {
            1
        } else {
            0
        }
    }
}
