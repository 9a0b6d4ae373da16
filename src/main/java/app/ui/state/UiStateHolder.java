package app.ui.state;

/** A dependency call.state.CallStateProvider hands to ChatListState; only cast and passed on. */
public interface UiStateHolder {
}
