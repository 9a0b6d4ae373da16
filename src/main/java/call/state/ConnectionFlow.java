/*
 * Flow that wraps an upstream flow: collect places the downstream collector inside a SiteEntry
 * together with the list state, Android context, converters and server URL, then collects the
 * upstream into that SiteEntry. Values therefore travel upstream, through SiteEntry, and then to
 * the original collector.
 */
package call.state;

import android.content.Context;

import listitems.Converters;

import kotlin.Unit;

import flows.Flow;
import flows.FlowCollector;
import flows.SourceFlow;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConnectionFlow implements Flow {

	public final Flow upstream;
	public final ChatListState state;
	public final Context context;
	public final Converters session;
	public final String serverUrl;

	public ConnectionFlow(SourceFlow upstream, ChatListState state, Context context, Converters session, String serverUrl) {
		this.upstream = upstream;
		this.state = state;
		this.context = context;
		this.session = session;
		this.serverUrl = serverUrl;
	}

	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		Converters session = this.session;
		// The server URL field is what SiteEntry receives in its token position.
		String token = this.serverUrl;
		ChatListState 	state = this.state;
		Context context = this.context;
		SiteEntry siteEntry = new SiteEntry(collector, state, context, session, token);
		Object result = this.upstream.collect(siteEntry, continuation);
		CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
		Unit unit = Unit.INSTANCE;
		// Passes COROUTINE_SUSPENDED through when the upstream suspended; otherwise collection has
		// finished and Unit is returned.
		return result == coroutineSingletons ? result : unit;
	}
}
