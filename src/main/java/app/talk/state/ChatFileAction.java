/*
 * UiEvent that holds one a_2 value, stored as given in fileSource.
 */
package app.talk.state;

import dm.a_2;

public final class ChatFileAction implements UiEvent {

    public final a_2 fileSource;

    public ChatFileAction(a_2 action) {
        this.fileSource = action;
    }
}
