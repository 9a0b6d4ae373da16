/*
 * Search state carrying a message list, stored as given without copying, and a hasMore flag.
 */
package app.messaging;

import java.util.ArrayList;

public final class SearchStateResults extends SearchState {
    public final boolean hasMore;
    public final ArrayList messages;
    public SearchStateResults(ArrayList arrayList, boolean z) {
        this.messages = arrayList;
        this.hasMore = z;
    }
}
