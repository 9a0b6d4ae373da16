/*
 * Four instances of one class with no fields of its own, told apart only by identity.
 */
package app.messaging;

public final class SearchStateIdle extends SearchState {
    public static final SearchStateIdle INSTANCE = new SearchStateIdle();
    public static final SearchStateIdle LOADING = new SearchStateIdle();
    public static final SearchStateIdle LOADING_MORE = new SearchStateIdle();
    public static final SearchStateIdle EMPTY = new SearchStateIdle();
}
