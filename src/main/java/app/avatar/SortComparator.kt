/*
 * Sorts file entries by name, modification time or size. Any mMode other than 0 or 1 sorts by
 * size.
 */
package app.avatar

import files.FileEntry

class SortComparator(private val mOrder: Int, private val mMode: Int) : Comparator<FileEntry> {
    override fun compare(o1: FileEntry, o2: FileEntry): Int {
        return when (mMode) {
            // A negative mOrder flips the result. For example, names a and b give -1, but 1 with
            // mOrder -1.
            0 -> o1.name.compareTo(o2.name) * mOrder
            1 -> {
                // Non-folders always come before folders, whatever the order. Two folders are
                // compared by time, just like two files.
                if (o1.isFolder || o2.isFolder) {
                    // the fixed -1/1 results are not scaled by the sort order
                    if (!o1.isFolder) -1 else if (!o2.isFolder) 1 else compareValues(o1.modified_at, o2.modified_at) * mOrder
                } else {
                    compareValues(o1.modified_at, o2.modified_at) * mOrder
                }
            }
            else -> {
                if (o1.isFolder || o2.isFolder) {
                    if (!o1.isFolder) -1 else if (!o2.isFolder) 1 else o1.size.compareTo(o2.size) * mOrder
                } else {
                    o1.size.compareTo(o2.size) * mOrder
                }
            }
        }
    }
}
