package app.call;

import flows.MutableStateFlow;

/**
 * A participant tile's owner as a call-session group sees it: [model]'s uiState holds the tile's
 * ChatItem, which the group's grantAll/revokeAll replace atomically.
 */
public class StateOwner {
    public final Model model;

    public StateOwner(Model model) {
        this.model = model;
    }

    public static class Model {
        public final MutableStateFlow uiState;

        public Model(MutableStateFlow uiState) {
            this.uiState = uiState;
        }
    }
}
