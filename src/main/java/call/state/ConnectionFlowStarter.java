/*
 * Flow that starts a BackgroundFlow around the downstream collector and collects the
 * ComposableSlot flow into it. The constructor chosen fixes the mode: the Context constructor sets
 * variant 0, and the actor-type constructor sets variant 1. The extra argument lives in the shared
 * argument field. collect casts that field back according to the variant, so the variant and the
 * argument type must always agree.
 */
package call.state;

import android.content.Context;

import app.background.BackgroundFlow;

import app.sync.ComposableSlot;

import listitems.Converters;

import kotlin.Unit;

import ru.pelrotra.talk.models.json.converters.EnumActorTypeConverter;

import flows.Flow;
import flows.FlowCollector;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ConnectionFlowStarter implements Flow {

	/**
	 * Only the constructors set this field, and only to 0 or 1.
	 */
	public final int variant;
	public final ComposableSlot flow;
	public final ChatListState state;
	/**
	 * Holds a Context for variant 0 or an EnumActorTypeConverter for variant 1.
	 */
	public final Object argument;
	public final Converters session;

	public ConnectionFlowStarter(ComposableSlot flow, ChatListState state, Context context, Converters session) {
		this.variant = 0;
		this.flow = flow;
		this.state = state;
		this.argument = context;
		this.session = session;
	}

	public ConnectionFlowStarter(ComposableSlot flow, EnumActorTypeConverter actorType, ChatListState state, Converters session) {
		this.variant = 1;
		this.flow = flow;
		this.argument = actorType;
		this.state = state;
		this.session = session;
	}

	@Override
	public Object collect(FlowCollector collector, Continuation continuation) {
		switch (this.variant) {
			case 0: {
				Context context = (Context) this.argument;
				Converters session = this.session;
				ChatListState state = this.state;
				// In mode 0 the BackgroundFlow receives the context after the state, with a
				// trailing 1.
				BackgroundFlow backgroundFlow = new BackgroundFlow(collector, state, context, session, 1);
				Object result = this.flow.collect(backgroundFlow, continuation);
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				Unit unit = Unit.INSTANCE;
				return result == coroutineSingletons ? result : unit;
			}
			// Every variant other than 0 lands here; with the constructors shown, that is only
			// variant 1.
			default: {
				EnumActorTypeConverter actorType = (EnumActorTypeConverter) this.argument;
				Converters session = this.session;
				ChatListState state = this.state;
				// In this mode the BackgroundFlow receives the actor type before the state, with a
				// trailing 2, so argument order differs between the two modes.
				BackgroundFlow backgroundFlow = new BackgroundFlow(collector, actorType, state, session, 2);
				Object result = this.flow.collect(backgroundFlow, continuation);
				CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
				Unit unit2 = Unit.INSTANCE;
				// As in mode 0, a suspended collect is passed up unchanged and a finished one
				// yields Unit.
				return result == coroutineSingletons2 ? result : unit2;
			}
		}
	}
}
