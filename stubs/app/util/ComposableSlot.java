package app.util;

import app.compat.SiteEntry;

/**
 * Stand-in (library class not identified): the fallback of the back-press dispatcher that
 * SavedStateProviderFactory makes (kind 6, the only one built): the owner's own back handling.
 */
public final class ComposableSlot implements Runnable {
    public final int kind;
    public final SiteEntry owner;

    public ComposableSlot(int kind, SiteEntry owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.onBackPressed();
    }
}
