/*
 * Search state with a query and a cursor; the constructor takes them in that order.
 */
package app.messaging;

public final class SearchStateSearching extends SearchState {
    public final String cursor;
    public final String query;
    public SearchStateSearching(String str, String str2) {
        this.query = str;
        this.cursor = str2;
    }
}
