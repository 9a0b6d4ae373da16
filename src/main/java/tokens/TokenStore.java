package tokens;

/** A dependency call.state.CallStateProvider hands to ChatListState; only cast and passed on. */
public interface TokenStore {
}
