/*
 * Immutable value for one page of unified search results: a cursor, a more-available flag and the
 * entries, with equality, hashing and text built from all three fields.
 */
package app.search.results;

import java.util.List;

public final class UnifiedSearchResults {
    public final int cursor;
    public final boolean hasMore;
    public final Object entries;

    public UnifiedSearchResults(int i, List list, boolean z) {
        this.cursor = i;
        this.hasMore = z;
        this.entries = list;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UnifiedSearchResults)) {
            return false;
        }
        UnifiedSearchResults results = (UnifiedSearchResults) other;
        // Two results are equal only when cursor, hasMore and entries all match; entries are
        // compared with their own equals.
        if (this.cursor != results.cursor || this.hasMore != results.hasMore || !this.entries.equals(results.entries)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Passes the cursor's hash times 31, then 31 and hasMore, to a3.c_2.f and adds the
        // entries' hash to the result.
        return a3.c_2.f(Integer.hashCode(this.cursor) * 31, 31, this.hasMore) + this.entries.hashCode();
    }

    @Override
    public final String toString() {
        return "UnifiedSearchResults(cursor=" + this.cursor + ", hasMore=" + this.hasMore + ", entries=" + this.entries + ")";
    }
}
