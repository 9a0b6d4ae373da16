package app.compose.content;

import android.content.Context;

import hostview.HostView;
import popups.PopupDialog;

/** Material3's modal bottom sheet dialog wrapper under an invented name: a PopupDialog showing the sheet's layout. */
public class SheetDialog extends PopupDialog {
    public final HostView sheetLayout;

    public SheetDialog(Context context, HostView sheetLayout) {
        super(context, sheetLayout);
        this.sheetLayout = sheetLayout;
    }
}
