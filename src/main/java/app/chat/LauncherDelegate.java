/*
 * Forwards launch input to the ActivityLauncher kept in a LauncherHolder.
 */
package app.chat;

import app.ui.util.AppUtils;

import launch.ActivityLauncher;

public final class LauncherDelegate extends ActivityLauncher {
    public final LauncherHolder holder;

    public LauncherDelegate(LauncherHolder launcherHolder) {
        super(0);
        this.holder = launcherHolder;
    }

    @Override
    public final void setTargetState(Object input) {
        // The launcher is read on every call, so one assigned after this delegate is built is
        // still used. Calling before it is set throws IllegalStateException.
        ActivityLauncher activityLauncher = this.holder.launcher;
        if(activityLauncher == null) {
            throw new IllegalStateException("Launcher has not been initialized");
        }
        activityLauncher.launch(input);
    }
}
