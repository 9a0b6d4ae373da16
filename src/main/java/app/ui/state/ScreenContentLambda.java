/*
 * Compose content lambda that renders either contacts content or site content from a captured
 * ContactsUiState and ExternalSite. The two constructors differ only in argument order. Site first
 * gives kind 0, which renders AppHelpersKt.ContactsContent; state first gives kind 1, which
 * renders SiteScreenKt.SiteContent. The trailing int is ignored.
 */
package app.ui.state;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.sites.SiteScreenKt;
import app.util5.AppHelpersKt;

import t2.q_2;

public final class ScreenContentLambda implements Function2 {
    public final int kind;
    public final ContactsUiState first;
    public final ExternalSite second;

    public ScreenContentLambda(ContactsUiState contactsState, ExternalSite externalSite, int i) {
        this.kind = 1;
        this.second = externalSite;
        this.first = contactsState;
    }

    public ScreenContentLambda(ExternalSite externalSite, ContactsUiState contactsState, int i) {
        this.kind = 0;
        this.second = externalSite;
        this.first = contactsState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.kind) {
            case 0:
                // Kind 0 casts the site to ContactCallback, so an ExternalSite that is not one
                // throws ClassCastException here.
                AppHelpersKt.ContactsContent((ContactCallback) this.second, this.first, composer, q_2.J(1));
                break;
            default:
                SiteScreenKt.SiteContent(q_2.J(1), composer, this.first, this.second);
                break;
        }
        return Unit.INSTANCE;
    }
}
