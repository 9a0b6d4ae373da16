/*
 * Sets both the scope and the presenter of the held ViewModelHolder inactive in one call.
 */
package app.chat;

import app.session.UserAvatarData;

public final class DualFlagReset {
    public final ViewModelHolder holder;

    public DualFlagReset(UserAvatarData userAvatarData, ViewModelHolder viewModelHolder) {
        this.holder = viewModelHolder;
    }

    public final void resetFlags() {
        // The scope is switched off before the presenter.
        this.holder.scope.setActive(false);
        this.holder.presenter.setActive(false);
    }
}
