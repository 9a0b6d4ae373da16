/*
 * Factory whose kind picks the product: kind 0 creates a LifecycleListener and adds it as an
 * observer of the owner's lifecycle registry before returning it; any other kind returns a new
 * TaskScreenRecomposeLambda wrapping a ComposableSlot built from 6 and the owner.
 */
package app.compat;

import app.util.ComposableSlot;

import dm.Action;

import v9.LifecycleListener;

public final class SavedStateProviderFactory implements Action {
    public final int kind;
    public final SiteEntry owner;

    public SavedStateProviderFactory(SiteEntry owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                LifecycleListener listener = new LifecycleListener();
                this.owner.getLifecycle().lifecycleRegistry.addObserver(listener);
                return listener;
            default:
                return new TaskScreenRecomposeLambda(new ComposableSlot(6, this.owner));
        }
    }
}
