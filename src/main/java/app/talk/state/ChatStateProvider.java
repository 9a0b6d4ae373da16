/*
 * Runs one of three actions on a ChatController when a is called, then returns Unit. Kind 0 stops
 * the session, and any kind other than 0 or 1 sets the session inactive; both then set busyState
 * to false. Kind 1 only calls send on the sender and leaves busyState as it was.
 */
package app.talk.state;

import dm.a_2;
import kotlin.Unit;

public final class ChatStateProvider implements a_2 {

    public final ChatController viewModel;
    public final int kind;

    public ChatStateProvider(
            ChatController viewModel, int kind
    ) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0 -> {
                this.viewModel.getSession().stop();
                this.viewModel.busyState.i(Boolean.FALSE);
                kotlin.Unit unit = Unit.INSTANCE;
                return unit;
            }
            case 1 -> {
                this.viewModel.getSender().send();
                return Unit.INSTANCE;
            }
            default -> {
                this.viewModel.getSession().setActive(false);
                this.viewModel.busyState.i(Boolean.FALSE);
                kotlin.Unit unit = Unit.INSTANCE;
                return unit;
            }
        }
    }
}
