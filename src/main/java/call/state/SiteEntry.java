package call.state;

import android.content.Context;

import flows.FlowCollector;
import listitems.Converters;

/**
 * The collector ConnectionFlow wraps its downstream in (FilterParticipantsContinuation re-enters its
 * emit). Nothing in the sources says how it maps a value with its state, context, session and
 * server address, so it hands each value on as it comes.
 */
public final class SiteEntry implements FlowCollector {
	public final FlowCollector collector;
	public final ChatListState state;
	public final Context context;
	public final Converters session;
	public final String serverUrl;

	public SiteEntry(FlowCollector collector, ChatListState state, Context context, Converters session, String serverUrl) {
		this.collector = collector;
		this.state = state;
		this.context = context;
		this.session = session;
		this.serverUrl = serverUrl;
	}

	@Override
	public Object emit(Object value, coroutines.Continuation<Object> continuation) {
		return this.collector.emit(value, continuation);
	}
}
