/*
 * Runs one of three fixed reactions against a view model as a three-argument block, with kind
 * choosing the reaction. invoke ignores its first two arguments and builds a fresh handler with
 * the same view model and kind, using the third argument as the continuation. It then runs that
 * handler's invokeSuspend with Unit. invokeSuspend calls d_2.E on its input, then kind 0 posts
 * ChatBackAction.instance to backEvents, kind 1 posts ChatActionEvent.actionA to actionEvents, and
 * any other kind posts ClearState.CLEAR to clearState.
 */
package app.talk.state;

import androidx.lifecycle.n1_2;
import chat.ChatViewModel;
import ru.pelrotra.talk.activities.CallViewModel;
import call.state.ClearState;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import app.logging.d_2;
import tl.c_2;
import ul.a_2;
import vl.i_2;

public final class ChatErrorHandler extends i_2 implements Function3 {

    /**
     * kind decides both the view model type expected and the event posted: 0 and 1 need a
     * ChatViewModel and any other value a CallViewModel, and a mismatch fails at the cast.
     */
    public final int kind;
    public final n1_2 viewModel;

    public ChatErrorHandler(
            n1_2 viewModel,
            c_2 continuation,
            int kind
    ) {
        super(3, continuation);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(
            Object c1,
            Object t,
            Object c2
    ) {
        return switch (kind) {
            case 0 -> {
                ChatErrorHandler
                        handler = new ChatErrorHandler((ChatViewModel) viewModel, (c_2) c2, 0);
                kotlin.Unit unit = Unit.INSTANCE;
                // invokeSuspend runs straight through with no suspension point, so the event is
                // posted before invoke returns Unit.
                handler.invokeSuspend(unit);
                yield unit;
            }
            case 1 -> {
                ChatErrorHandler
                        handler = new ChatErrorHandler((ChatViewModel) viewModel, (c_2) c2, 1);
                kotlin.Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                yield unit;
            }
            default -> {
                ChatErrorHandler
                        handler = new ChatErrorHandler((CallViewModel) viewModel, (c_2) c2, 2);
                kotlin.Unit unit = Unit.INSTANCE;
                handler.invokeSuspend(unit);
                yield unit;
            }
        };
    }

    @Override
    public final Object invokeSuspend(
            Object $result
    ) {
        return switch (kind) {
            case 0 -> {
                a_2 suspended =
                        a_2.COROUTINE_SUSPENDED;
                d_2.E($result);
                ((ChatViewModel) viewModel).backEvents.k(ChatBackAction.instance);
                kotlin.Unit unit = Unit.INSTANCE;
                yield unit;
            }
            case 1 -> {
                a_2 suspended =
                        a_2.COROUTINE_SUSPENDED;
                d_2.E($result);
                ((ChatViewModel) viewModel).actionEvents.k(ChatActionEvent.actionA);
                kotlin.Unit unit = Unit.INSTANCE;
                yield unit;
            }
            default -> {
                a_2 suspended =
                        a_2.COROUTINE_SUSPENDED;
                d_2.E($result);
                ((CallViewModel) viewModel).clearState.k(ClearState.CLEAR);
                kotlin.Unit unit = Unit.INSTANCE;
                yield unit;
            }
        };
    }
}
