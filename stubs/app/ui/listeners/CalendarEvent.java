package app.ui.listeners;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

/**
 * Stand-in: fragment's FragmentManager as SavedStateSaver reads it: toBundle() is its package-private
 * saveAllStateInternal(), reached by reflection.
 */
public final class CalendarEvent {
    public final FragmentManager manager;

    public CalendarEvent(FragmentManager manager) {
        this.manager = manager;
    }

    public Bundle toBundle() {
        try {
            java.lang.reflect.Method method = FragmentManager.class.getDeclaredMethod("saveAllStateInternal");
            method.setAccessible(true);
            return (Bundle) method.invoke(manager);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
