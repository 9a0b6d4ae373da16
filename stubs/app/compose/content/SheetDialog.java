package app.compose.content;

import android.app.Dialog;
import android.content.Context;

import popups.ContentLayout;

/** Material3's modal bottom sheet dialog wrapper under an invented name: a Dialog showing a compose layout. */
public class SheetDialog extends Dialog {
    public final ContentLayout sheetLayout;

    public SheetDialog(Context context, ContentLayout sheetLayout) {
        super(context);
        this.sheetLayout = sheetLayout;
        setContentView(sheetLayout);
    }
}
