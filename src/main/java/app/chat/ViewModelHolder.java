/*
 * Owns a scope Attachment and a NavigationListener presenter, both built with a reference to this
 * holder, plus a callback slot that can be changed.
 */
package app.chat;

import call.Attachment;

import callbacks.Action;

import app.dispatch2.NavigationListener;

public final class ViewModelHolder {
    public final NavigationListener presenter;
    public final Attachment scope;
    public Action callback;

    public ViewModelHolder(BackHandlerInfo backHandlerInfo) {
        this.scope = new Attachment(this, false, 5);
        this.presenter = new NavigationListener(backHandlerInfo, this);
    }
}
