/*
 * dm.a_2 callback over an ExternalSite, with behaviour chosen by kind. Kind 0 passes an empty
 * string to textFlow and false to flagFlow through k, then calls ExternalSite.refresh. Any other
 * kind passes true to flagFlow.
 */
package app.ui.state;

import kotlin.Unit;

import sm.x0_2;

public final class ResetStateAction implements dm.a_2 {
    public final int kind;
    public final ExternalSite site;

    public ResetStateAction(ExternalSite externalSite, int i) {
        this.kind = i;
        this.site = externalSite;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                ExternalSite externalSite = this.site;
                externalSite.getClass();
                externalSite.textFlow.k(null, "");
                x0_2 mutableStateFlow = externalSite.flagFlow;
                Boolean bool = Boolean.FALSE;
                mutableStateFlow.getClass();
                mutableStateFlow.k(null, bool);
                // Refresh runs last, so it sees both reset values rather than the old text or
                // flag.
                ExternalSite.refresh(externalSite);
                break;
            default:
                x0_2 mutableStateFlow2 = this.site.flagFlow;
                Boolean bool2 = Boolean.TRUE;
                mutableStateFlow2.getClass();
                mutableStateFlow2.k(null, bool2);
                break;
        }
        return Unit.INSTANCE;
    }
}
