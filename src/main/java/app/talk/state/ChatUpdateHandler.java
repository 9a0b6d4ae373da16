/*
 * Turns the s field of an m_2 into a state object and writes it with k(null, …) to one of four
 * x0_2 fields of a ScheduleState. kind picks the field: 0 scheduleState, 1 messagesState, 2
 * listState, and any other value itemState. On success, kind 2 writes a LoadedState and the rest
 * write an ItemLoadedState. On failure, kind 2 writes an ErrorState and the rest an ItemModel,
 * each built from m_2.a on the Failure. Every branch returns Unit.
 */
package app.talk.state;

import java.util.List;
import model.ChatItem;
import kotlin.Result.Failure;
import kotlin.Unit;
import pl.m_2;
import sm.h_2;
import sm.x0_2;
import tl.c_2;

public final class ChatUpdateHandler implements h_2 {

    public final int kind;
    public final ScheduleState viewModel;

    public ChatUpdateHandler(
            ScheduleState viewModel, int kind
    ) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object d(
            Object value, c_2 continuation
    ) {
        return switch (kind) {
            case 0 -> {
                x0_2 state = this.viewModel.scheduleState;
                // A value that is not an m_2 throws at the cast before any state is written, and
                // the same holds in every branch.
                Object t = ((m_2) value).s;
                if (!(t instanceof Failure)) {
                    // Kind 0 does not pass the success value on: its ItemLoadedState is always
                    // built with null, while kind 1 and the default kind pass the ChatItem.
                    ItemLoadedState itemLoadedState = new ItemLoadedState(null);
                    state.k(null, itemLoadedState);
                } else {
                    ItemModel model = new ItemModel(m_2.a(t));
                    state.k(null, model);
                }
                yield Unit.INSTANCE;
            }
            case 1 -> {
                Object result = ((m_2) value).s;
                ScheduleState scheduleState;
                if (!(result instanceof Failure)) {
                    scheduleState = this.viewModel;
                    x0_2 flow = scheduleState.messagesState;
                    ItemLoadedState loadedState = new ItemLoadedState(
                            (ChatItem) (!(result instanceof Failure) ? result : null)
                    );
                    flow.k(null, loadedState);
                } else {
                    scheduleState = this.viewModel;
                    x0_2 flow = scheduleState.messagesState;
                    ItemModel itemModel = new ItemModel(m_2.a(result));
                    flow.k(null, itemModel);
                }
                yield Unit.INSTANCE;
            }
            case 2 -> {
                Object result = ((m_2) value).s;
                boolean
                        failed = result instanceof Failure;
                ScheduleState
                        chatState = this.viewModel;
                if (!failed) {
                    x0_2 flow = chatState.listState;
                    // A null success list is replaced by kotlin.collections.CollectionsKt.emptyList() before reaching listState, so
                    // LoadedState never holds null.
                    List list = (List) (failed ? null : result);
                    LoadedState loadedState = new LoadedState(
                            list == null ? kotlin.collections.CollectionsKt.emptyList() : list);
                    flow.k(null, loadedState);
                } else {
                    x0_2 flow = chatState.listState;
                    ErrorState errorState = new ErrorState(
                            m_2.a(result)
                    );
                    flow.k(null, errorState);
                }
                yield Unit.INSTANCE;
            }
            default -> {
                Object result = ((m_2) value).s;
                boolean
                        failed = result instanceof Failure;
                ScheduleState
                        chatState = this.viewModel;
                if (!failed) {
                    x0_2 flow = chatState.itemState;
                    ItemLoadedState loadedState = new ItemLoadedState(
                            (ChatItem) (failed ? null : result));
                    flow.k(null, loadedState);
                } else {
                    x0_2 flow = chatState.itemState;
                    ItemModel errorState = new ItemModel(
                            m_2.a(result)
                    );
                    flow.k(null, errorState);
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
