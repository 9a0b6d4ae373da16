package app.background;

import android.content.Context;

import call.state.ChatListState;
import flows.FlowCollector;
import listitems.Converters;
import ru.pelrotra.talk.models.json.converters.EnumActorTypeConverter;

/**
 * The collector call.state.ConnectionFlowStarter wraps its downstream in (variant 1 with a context,
 * 2 with an actor type converter; ConnectionContinuation and ConnectionCollectorContinuation
 * re-enter its emit). Nothing in the sources says how either variant maps a value, so it hands
 * each value on as it comes.
 */
public final class BackgroundFlow implements FlowCollector {
    public final FlowCollector collector;
    public final ChatListState state;
    public final Object argument;
    public final Converters session;
    public final int variant;

    public BackgroundFlow(FlowCollector collector, ChatListState state, Context context, Converters session, int variant) {
        this.collector = collector;
        this.state = state;
        this.argument = context;
        this.session = session;
        this.variant = variant;
    }

    public BackgroundFlow(FlowCollector collector, EnumActorTypeConverter actorType, ChatListState state, Converters session, int variant) {
        this.collector = collector;
        this.state = state;
        this.argument = actorType;
        this.session = session;
        this.variant = variant;
    }

    @Override
    public Object emit(Object value, coroutines.Continuation<Object> continuation) {
        return this.collector.emit(value, continuation);
    }
}
