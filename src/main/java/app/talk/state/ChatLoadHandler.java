/*
 * Reacts to each value passed to d on behalf of a ChatViewModel, with kind choosing the reaction.
 * Kind 0 and any kind other than 1 only cast the value, then dispatch the view model's
 * pendingAction again. Kind 1 takes an m_2 whose s field holds either a list or a Failure. On
 * success it posts a ChatListState with the list to chatListState and the list size to
 * messageCount; on failure it posts ChatEmptyAction.instance to chatListState. Every branch
 * returns Unit.
 */
package app.talk.state;

import chat.ChatViewModel;
import androidx.lifecycle.m0_2;
import java.util.List;
import model.ChatItem;
import kotlin.Result.Failure;
import kotlin.Unit;
import pl.m_2;
import sm.h_2;
import tl.c_2;

public final class ChatLoadHandler implements h_2 {

    public final int kind;
    public final ChatViewModel viewModel;

    public ChatLoadHandler(
            ChatViewModel viewModel, int kind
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
                ((Boolean) value).booleanValue();
                ChatViewModel viewModel = this.viewModel;
                viewModel.dispatch(viewModel.pendingAction);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                ChatViewModel
                        viewModel = this.viewModel;
                m0_2
                        state = viewModel.chatListState;
                m_2 pair = (m_2) value;
                Object result = pair.s;
                boolean failed =
                        result instanceof Failure;
                if (!failed) {
                    List
                            list = (List) (failed ? null : result);
                    // A null list is replaced by kotlin.collections.CollectionsKt.emptyList(), so the list state never receives null.
                    if (list == null) {
                        list = kotlin.collections.CollectionsKt.emptyList();
                    }
                    state.k(new ChatListState(list));
                    m0_2
                            countState = viewModel.messageCount;
                    Object result1 = pair.s;
                    List
                            list1 = (List) (!(result1 instanceof Failure) ? result1 : null);
                    // The size is read again from pair.s, and a null list counts as 0; for
                    // example, a success with three items posts ChatListState with those items and
                    // then 3.
                    Integer integer;
                    if (list1 != null) {
                        int size = list1.size();
                        integer = new Integer(size);
                    } else {
                        integer = new Integer(0);
                    }
                    countState.k(integer);
                } else {
                    // On failure messageCount is not written, so it keeps its earlier count.
                    state.k(ChatEmptyAction.instance);
                }
                yield Unit.INSTANCE;
            }
            case 2 -> {
                ChatItem item = (ChatItem) value;
                ChatViewModel viewModel = this.viewModel;
                viewModel.dispatch(viewModel.pendingAction);
                yield Unit.INSTANCE;
            }
            default -> {
                ChatItem item = (ChatItem) value;
                ChatViewModel viewModel = this.viewModel;
                viewModel.dispatch(viewModel.pendingAction);
                yield Unit.INSTANCE;
            }
        };
    }
}
