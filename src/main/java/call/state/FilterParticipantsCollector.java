/*
 * Collector that writes incoming lists into the participants state flow of a ChatListState. Stage
 * 0 emits each list into the flow as the whole new value. Any other stage merges the list into the
 * current value: existing Divider and Placeholder entries are dropped, the new items are appended,
 * and a compare-and-set loop retries until no other writer has changed the value in between.
 */
package call.state;

import listitems.Divider;
import listitems.Placeholder;

import kotlin.Unit;

import collections.CollectionUtils;

import flows.FlowCollector;
import flows.MutableStateFlow;

import coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import java.util.ArrayList;
import java.util.List;

public final class FilterParticipantsCollector implements FlowCollector {

	/**
	 * 0 selects replacement; any other value selects merging.
	 */
	public final int stage;
	public final ChatListState state;

	public FilterParticipantsCollector(ChatListState state, int stage) {
		this.stage = stage;
		this.state = state;
	}

	@Override
	public final Object emit(Object obj, Continuation continuation) {
		switch (stage) {
			case 0: {
				List first = (List) obj;
				ChatListState chatListState = this.state;
				MutableStateFlow flow = chatListState.participants;
				// The whole incoming list becomes the new participants value; nothing from the
				// current value is kept.
				Object emit = flow.emit(first, continuation);
				CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
				Unit unit = Unit.INSTANCE;
				return unit;
			}
			default: {
				List items = (List) obj;
				ChatListState chatListState = this.state;
				MutableStateFlow flow = chatListState.participants;
				// Replace dividers and placeholders with the new items until the update wins.
				while (true) {
					// Re-read on each pass, so a retry works from the value that beat the previous
					// attempt.
					Object current = flow.getValue();
					List currentList = (List) current;
					Iterable iterable = currentList;
					ArrayList filtered = new ArrayList();
					for (Object item : iterable) {
						Object element = (Object) item;
						boolean isDivider = element instanceof Divider;
						if (!isDivider) {
							boolean isPlaceholder = element instanceof Placeholder;
							if (!isPlaceholder) {
								filtered.add(element);
							}
						}
					}
					// Example: current [p1, Divider, Placeholder] with items [p2, p3] gives [p1,
					// p2, p3]; dividers inside the incoming items are kept, because only the
					// current value is filtered.
					List updated = CollectionUtils.plus(filtered, items);
					boolean succeeded = flow.compareAndSet(current, updated);
					if (succeeded) {
						break;
					}
				}
				return Unit.INSTANCE;
			}
		}
	}
}
