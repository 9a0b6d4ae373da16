/*
 * Handles a click on one scope option of a ListedFile dialog: options 0, 1 and 2 pick PRIVATE,
 * LOCAL and FEDERATED, and any other value picks PUBLISHED. The chosen scope goes to the dialog's
 * listener together with the dialog's item, and the dialog is then dismissed.
 */
package app.ui7;

import android.view.View;

import ru.pelrotra.talk.models.json.userprofile.Scope;

public final class ScopeOptionClickListener implements android.view.View.OnClickListener {
    public final int option;
    public final ListedFile dialog;

    public ScopeOptionClickListener(ListedFile dialog, int option) {
        this.option = option;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                ListedFile dialog = this.dialog;
                // The listener is called before dismiss, so a null listener throws and the dialog
                // stays open.
                dialog.listener.onScopeSelected(dialog.item, Scope.PRIVATE);
                dialog.dismiss();
                return;

            case 1:
                ListedFile dialog2 = this.dialog;
                dialog2.listener.onScopeSelected(dialog2.item, Scope.LOCAL);
                dialog2.dismiss();
                return;

            case 2:
                ListedFile dialog3 = this.dialog;
                dialog3.listener.onScopeSelected(dialog3.item, Scope.FEDERATED);
                dialog3.dismiss();
                return;

            // Negative or out-of-range option values also end up here and pick PUBLISHED.
            default:
                ListedFile dialog4 = this.dialog;
                dialog4.listener.onScopeSelected(dialog4.item, Scope.PUBLISHED);
                dialog4.dismiss();
                return;
        }
    }
}
