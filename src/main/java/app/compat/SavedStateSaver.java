/*
 * Produces a Bundle for saving, with kind choosing what source holds. Kind 0 records the
 * EmojiPageView's registered keys and codes, launched keys and pending results; kind 1 steps a
 * ListenerRegistry until it is not busy, handles ON_STOP and returns an empty Bundle; kind 2 uses
 * CalendarEvent.toBundle; kind 3 turns a map of lists into parcelable array lists; any other kind
 * stores values and provider output into an o1_2 and builds the result from its X map.
 */
package app.compat;

import android.os.Bundle;

import androidx.lifecycle.o1_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.w_2;

import app.ui.listeners.CalendarEvent;
import app.ui.listeners.ListenerRegistry;
import app.ui6.MapHolder;

import ha.BundleProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import sm.f0_2;
import sm.x0_2;

public final class SavedStateSaver implements BundleProvider {
    public final int kind;
    public final Object source;

    public SavedStateSaver(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Bundle saveState() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                EmojiPageView host = (EmojiPageView) source;
                Bundle bundle = new Bundle();
                ActionType actionType = host.actionType;
                actionType.getClass();
                LinkedHashMap codes;
                // Codes and keys come from one LinkedHashMap, so both lists share its order: keys
                // [a, b] with codes [1, 2] save index 0 as a with 1.
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList<>((codes = actionType.keyToCode).values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList<>((Collection) codes.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList<>(actionType.launchedKeys));
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", new Bundle(actionType.pendingResult));
                return bundle;
            case 1:
                ListenerRegistry registry = (ListenerRegistry) source;
                CalendarEvent calendarEvent;
                // Keeps calling next until isBusy is false for the latest event, so ON_STOP is
                // handled only after that.
                do {
                    calendarEvent = registry.next();
                    w_2 state = w_2.DESTROYED;
                } while (ListenerRegistry.isBusy(calendarEvent));

                registry.lifecycle.handleEvent(v_2.ON_STOP);

                return new Bundle();
            case 2:
                CalendarEvent calendarEvent2 = (CalendarEvent) source;
                return calendarEvent2.toBundle();
            case 3:
                Map map = ((MapHolder) source).getItems();
                Bundle bundle2 = new Bundle();
                for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
                    String key = (String) entry.getKey();
                    List list = (List) entry.getValue();
                    // Reuses the list when it already is an ArrayList and copies it otherwise,
                    // since putParcelableArrayList accepts only ArrayList.
                    bundle2.putParcelableArrayList(key, list instanceof ArrayList ? (ArrayList) list : new ArrayList<>(list));
                }
                return bundle2;
            default:
                o1_2 action = (o1_2) source;
                // Values read through x0_2.getValue from e0 are stored first, then each
                // BundleProvider in Y is asked to save, both passed to a0 under their keys.
                for (Map.Entry entry2 : ((Set<Map.Entry>) ql.v_2.P((LinkedHashMap) action.e0).entrySet())) {
                    String key2 = (String) entry2.getKey();
                    action.a0(((x0_2) (f0_2) entry2.getValue()).getValue(), key2);
                }
                for (Map.Entry entry3 : ((Set<Map.Entry>) ql.v_2.P((LinkedHashMap) action.Y).entrySet())) {
                    String key3 = (String) entry3.getKey();
                    action.a0(((BundleProvider) entry3.getValue()).saveState(), key3);
                }

                pl.j_2[] keyValues;
                Map args = (LinkedHashMap) action.X;
                // An empty X map yields an empty array; otherwise each entry becomes one pl.j_2
                // built from its key and value, in map order.
                if (args.isEmpty()) {
                    keyValues = new pl.j_2[0];
                } else {
                    ArrayList list2 = new ArrayList<>(args.size());
                    for (Map.Entry entry4 : ((Set<Map.Entry>) args.entrySet())) {
                        String key4 = (String) entry4.getKey();
                        Object value = entry4.getValue();
                        list2.add(new pl.j_2(key4, value));
                    }
                    keyValues = (pl.j_2[]) list2.toArray(new pl.j_2[0]);
                }

                return u5.c_2.b(Arrays.copyOf(keyValues, keyValues.length));
        }
    }
}
