/*
 * Pairs a message list with a hasMore flag, compared by value.
 */
package app.messaging;

import java.util.ArrayList;

public final class MessageSearchResults {
    public final boolean hasMore;
    public final ArrayList messages;
    public MessageSearchResults(ArrayList arrayList, boolean z) {
        this.messages = arrayList;
        this.hasMore = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof MessageSearchResults) {
            MessageSearchResults messageSearchResults = (MessageSearchResults) obj;
            // Lists compare element by element in order; messages must be non-null here and in
            // hashCode.
            return this.messages.equals(messageSearchResults.messages) && this.hasMore == messageSearchResults.hasMore;
        }
        return false;
    }

    public final int hashCode() {
        // The hash is 31 times the list hash plus the flag hash: an empty list and false give 31 +
        // 1237 = 1268.
        return Boolean.hashCode(this.hasMore) + (this.messages.hashCode() * 31);
    }

    public final String toString() {
        return "MessageSearchResults(messages=" + this.messages + ", hasMore=" + this.hasMore + ")";
    }
}
