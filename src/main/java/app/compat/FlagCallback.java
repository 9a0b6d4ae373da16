/*
 * Overrides setEnabled with an empty body, so enable changes have no effect.
 */
package app.compat;

import v9.EnabledCallback;

public final class FlagCallback extends EnabledCallback {
    @Override
    public final void setEnabled(boolean enabled) {
    }
}
