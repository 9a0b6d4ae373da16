package popups;

import android.app.Dialog;
import android.content.Context;


/** Compose UI's DialogWrapper under an invented name: a Dialog showing a compose layout. */
public class PopupDialog extends Dialog {
    public final ContentLayout dialogLayout;

    public PopupDialog(Context context, ContentLayout dialogLayout) {
        super(context);
        this.dialogLayout = dialogLayout;
        setContentView(dialogLayout);
    }
}
