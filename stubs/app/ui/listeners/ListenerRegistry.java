package app.ui.listeners;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.v_2;

/**
 * Fragment's FragmentActivity under the name SavedStateSaver gives it, with the internals it touches (private or
 * package-private there, reached by reflection): next() its support fragment manager, isBusy(manager) its private
 * markState(manager, CREATED), lifecycle its mFragmentLifecycleRegistry.
 */
public class ListenerRegistry extends FragmentActivity {
    public final Events lifecycle = new Events(this);

    public CalendarEvent next() {
        return new CalendarEvent(getSupportFragmentManager());
    }

    public static boolean isBusy(CalendarEvent manager) {
        try {
            java.lang.reflect.Method method = FragmentActivity.class.getDeclaredMethod("markState", FragmentManager.class, Lifecycle.State.class);
            method.setAccessible(true);
            return (Boolean) method.invoke(null, manager.manager, Lifecycle.State.CREATED);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** mFragmentLifecycleRegistry: handleEvent is handleLifecycleEvent. */
    public static final class Events {
        private final FragmentActivity activity;

        Events(FragmentActivity activity) {
            this.activity = activity;
        }

        public void handleEvent(v_2 event) {
            try {
                java.lang.reflect.Field field = FragmentActivity.class.getDeclaredField("mFragmentLifecycleRegistry");
                field.setAccessible(true);
                ((LifecycleRegistry) field.get(activity)).handleLifecycleEvent(event.event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
