/*
 * Forwards events to a ServerSheetContent: ON_START and ON_STOP set its started flag to true and
 * false, and ON_DESTROY disposes it and then passes this observer to registry.q, as close also
 * does.
 */
package app.compat;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.d0_2;
import androidx.lifecycle.v_2;
import androidx.lifecycle.x_2;

public final class LifecycleCleanupObserver implements b0_2, AutoCloseable {
    public final ServerSheetContent controller;
    public final x_2 registry;

    public LifecycleCleanupObserver(ServerSheetContent controller, TaskScreenRecomposeLambda owner, x_2 registry) {
        this.controller = controller;
        this.registry = registry;
    }

    @Override
    public final void close() {
        this.registry.q(this);
    }

    @Override
    public final void d(d0_2 source, v_2 event) {
        v_2 startEvent = v_2.ON_START;
        ServerSheetContent controller = this.controller;
        if (event == startEvent) {
            controller.setStarted(true);
        } else if (event == v_2.ON_STOP) {
            controller.setStarted(false);
        }

        if (event == v_2.ON_DESTROY) {
            controller.dispose();
            this.registry.q(this);
        }
    }
}
