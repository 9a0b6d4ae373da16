/*
 * Static wrappers that set the two call activity types to show over the lock screen and turn the
 * screen on, with an off switch for one type, plus a delegate-last class loader factory.
 */
package app.lockscreen;

import ru.pelrotra.talk.activities.CallActivity;

import dalvik.system.DelegateLastClassLoader;

import ru.torvanex.pelrotra.mobile.CallIncomingActivity;

public abstract class LockScreenHelper {

    public static void enableTurnScreenOn(CallActivity calendarEvent) {
        calendarEvent.setTurnScreenOn(true);
    }

    public static void enableTurnScreenOn(CallIncomingActivity callIncomingActivity) {
        callIncomingActivity.setTurnScreenOn(true);
    }

    public static void enableShowWhenLocked(CallActivity calendarEvent) {
        calendarEvent.setShowWhenLocked(true);
    }

    public static void enableShowWhenLocked(CallIncomingActivity callIncomingActivity) {
        callIncomingActivity.setShowWhenLocked(true);
    }

    public static void disableShowWhenLocked(CallActivity event) {
        event.setShowWhenLocked(false);
    }

    public static void doNothing() {
    }

    /**
     * The returned loader checks the boot class path, then libraryPath, and only then the given
     * parent, so classes in libraryPath win over the parent's.
     */
    public static DelegateLastClassLoader createClassLoader(ClassLoader classLoader, String libraryPath) {
        return new DelegateLastClassLoader(libraryPath, classLoader);
    }
}
