package app.talk;

/**
 * Callable for RoomViewModel: mode 0 clears the message being replied to, and every other mode resets the filter to
 * ALL.
 */
public final class FilterAction implements dm.a_2 {
    public final int mode;
    public final RoomViewModel viewModel;

    public FilterAction(RoomViewModel roomViewModel, int i) {
        this.mode = i;
        this.viewModel = roomViewModel;
    }

    @Override
    public final Object a() {
        int i = this.mode;
        RoomViewModel roomViewModel = this.viewModel;
        switch (i) {
            case 0:
                roomViewModel.setReplyTo(null);
                return kotlin.Unit.INSTANCE;
            default:
                roomViewModel.setFilter(ConversationFilter.ALL);
                return kotlin.Unit.INSTANCE;
        }
    }
}
